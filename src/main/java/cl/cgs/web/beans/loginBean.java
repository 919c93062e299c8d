/*
 * Session-scoped JSF bean behind the login form. The page binds the typed user name into the
 * usuario placeholder and the password into pass. login then swaps that placeholder for the stored
 * Usuarios and reports the result through PrimeFaces callback parameters. logout invalidates the
 * HTTP session and returns a redirect outcome.
 */
package cl.cgs.web.beans;

import cl.cgs.web.Usuarios;
import cl.cgs.web.UsuariosRmesFacade;
import cl.cgs.web.util.AuthentificationBean;
import cl.cgs.web.util.MyUtil;

import javax.faces.event.ActionEvent;
import java.io.Serializable;

import javax.ejb.EJB;
import javax.enterprise.context.SessionScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.inject.Named;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@Named(value = "loginBean")
@SessionScoped
public class loginBean implements Serializable {

    private String pass;

    private Usuarios usuario;

    @EJB
    private UsuariosRmesFacade ejbFacade;

    public Usuarios getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuarios usuario) {
        this.usuario = usuario;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPass() {
        return pass;
    }

    /**
     * Starts with an empty Usuarios so the form has an object to write the user name into on first
     * render.
     */
    public loginBean() {
        if (this.usuario == null) {
            this.usuario = new Usuarios();
        }
    }

    public void login(ActionEvent actionEvent) {
        RequestContext context = RequestContext.getCurrentInstance();
        boolean loggedIn;
        FacesMessage msg;

        String link = "";
        System.out.println("tratando de loguear");
        String user = usuario.getUsuario();

        // From here on, usuario is the database row, or null when the name is unknown.
        usuario = ejbFacade.findByUsuario(user);
        Boolean login = AuthentificationBean.loginRmesAdmin(pass, usuario);
        if (usuario != null && login) {
            loggedIn = true;
            FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("usuario", usuario.getUsuario());
            msg = new FacesMessage(FacesMessage.SEVERITY_INFO, "Bienvenido", usuario.getUsuario());
            // With MyUtil's paths, this builds /web-admin-suite/faces/usuariosRmes/List.xhtml.
            link = MyUtil.basePathLogin() + "usuariosRmes/List.xhtml";

        } else {
            loggedIn = false;
            msg = new FacesMessage(FacesMessage.SEVERITY_WARN, "Error de ingreso", "Credenciales inválidas");
            // Restores a placeholder so the form can bind into it on the next attempt; a user who
            // was found but gave a wrong password stays loaded.
            if (usuario == null) {
                usuario = new Usuarios();
            }
        }
        FacesContext.getCurrentInstance().addMessage(null, msg);
        // Both values go back with the Ajax response, and link stays empty on failure.
        context.addCallbackParam("loggedIn", loggedIn);
        context.addCallbackParam("link", link);
    }
    
    public String logout() {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        HttpSession session = (HttpSession) facesContext.getExternalContext().getSession(false);
        session.invalidate();
        return MyUtil.logout();
    }

}
