package unnamed;

class InterceptorHolder {
  final static ApiClient instance = new ApiClient();
}
