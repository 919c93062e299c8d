/*
 * Application-wide EL bean named appBean that lets pages read MyUtil's base URL as
 * appBean.baseUrl.
 */
package cl.cgs.web.beans;

import cl.cgs.web.util.MyUtil;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Named;

@Named(value = "appBean")
@ApplicationScoped
public class appBean {

    /**
     * Creates a new instance of appBean
     */
    public appBean() {
    }

    public String getBaseUrl() {
        return MyUtil.baseUrl();
    }
}
