/*
 * Holds the one shared ApiClient, built when this class is first initialized.
 */
package unnamed;

class ApiClientHolder {
  final static ApiClient instance = new ApiClient();
}
