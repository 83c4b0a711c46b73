// Stand-in for the ipaynow plugin's pay status codes (an SDK internal missing from the tree).
package unnamed;

public final class PayResultCodes {
    public static String cancelCode = "02";
    public static String failCode = "01";
    /** Nothing is paid here, so the status stays "cancelled". */
    public static String statusCode = cancelCode;
}
