package cl.cgs.web.util;

import cl.cgs.web.Usuarios;

/**
 * Checks a typed password against the stored one of a user.
 */
public class AuthentificationBean {

    /**
     * False when either is null; otherwise an exact, case-sensitive match.
     */
    public static Boolean loginRmesAdmin(String pass, Usuarios usuario) {
        return usuario != null && pass != null && pass.equals(usuario.getPassword());
    }

}
