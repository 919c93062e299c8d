/*
 * Fixed path strings for the base URL, the prefix of the page shown after login, and the logout
 * redirect outcome.
 */
package cl.cgs.web.util;

public class MyUtil {

    public static String baseUrl() {
        return "/";
    }
    
    public static String basePathLogin() {
        return "/web-admin-suite/faces/";
    }
    
    public static String logout(){
        return "/faces/login?faces-redirect=true";
    }
    

}
