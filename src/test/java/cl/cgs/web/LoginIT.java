/*
 * Runs the packaged war on Payara Micro as a child process and waits until the login page answers.
 * It then empties and reseeds the PostgreSQL tables with two roots and three users, and drives the
 * pages over HTTP. Each test builds its own cookie-keeping client, so one session carries across
 * its requests. Every form post first reads a page to take its javax.faces.ViewState and sends
 * that back with the fields.
 */
package cl.cgs.web;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Starts the program as the README does and drives its pages as a browser would.
 */
public class LoginIT {

    private static final String BASE = "http://localhost:8080/web-admin-suite/faces/";
    /**
     * Takes the value attribute of the hidden ViewState input. The pattern needs name, id and
     * value in that order with double quotes; otherwise viewState fails its assertion.
     */
    private static final Pattern VIEW_STATE = Pattern.compile("name=\"javax.faces.ViewState\" id=\"[^\"]*\" value=\"([^\"]*)\"");
    /**
     * Set in start and ended in stop, so the server outlives every test of the class.
     */
    private static Process payara;

    @BeforeClass
    public static void start() throws Exception {
        payara = new ProcessBuilder("java", "-jar", "target/payara-micro.jar", "--deploy", "target/web-admin-suite.war", "--nocluster")
                .redirectErrorStream(true).redirectOutput(new File("target/payara.log")).start();
        // The deadline is 300 000 ms, five minutes from launch.
        long end = System.currentTimeMillis() + 300_000;
        while (!answers()) {
            // Fails as soon as the process has exited or the deadline has passed, instead of
            // polling forever.
            assertTrue("Payara Micro did not start, see target/payara.log", payara.isAlive() && System.currentTimeMillis() < end);
            Thread.sleep(2000);
        }
        try (Connection con = DriverManager.getConnection("jdbc:postgresql://localhost:5432/rmes", "rmes", "rmes")) {
            // usuarios_rmes rows point at root through id_root, so they go first; with a foreign
            // key in place the reverse order would be refused.
            con.createStatement().executeUpdate("DELETE FROM usuarios_rmes");
            con.createStatement().executeUpdate("DELETE FROM root");
            // Puts two users under "uno" and one under "dos", so the list test can tell users of
            // the signed-in root from those of another.
            int uno = root(con, "uno");
            usuario(con, "ana.uno", "clave-ana", uno);
            usuario(con, "beto.uno", "clave-beto", uno);
            usuario(con, "carla.dos", "clave-carla", root(con, "dos"));
        }
    }

    @AfterClass
    public static void stop() throws Exception {
        payara.destroy();
        payara.waitFor();
    }

    private static boolean answers() throws Exception {
        try {
            // A refused connection means the server is not listening yet; any status other than
            // 200 also counts as not ready.
            return send(HttpClient.newHttpClient(), "login.xhtml", false).statusCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    private static int root(Connection con, String nombre) throws Exception {
        // RETURNING has PostgreSQL hand back the generated key as a one-row result, which next
        // moves onto before it is read.
        PreparedStatement ps = con.prepareStatement("INSERT INTO root (nombre_root) VALUES (?) RETURNING id_root");
        ps.setString(1, nombre);
        ResultSet rs = ps.executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    private static void usuario(Connection con, String usuario, String password, int idRoot) throws Exception {
        PreparedStatement ps = con.prepareStatement("INSERT INTO usuarios_rmes (usuario, password, id_root) VALUES (?, ?, ?)");
        ps.setString(1, usuario);
        ps.setString(2, password);
        ps.setInt(3, idRoot);
        ps.executeUpdate();
    }

    /**
     * form is a flat run of name, value pairs, so ("a","1","b","2") becomes a=1&b=2; without form
     * the request is a GET.
     */
    private static HttpResponse<String> send(HttpClient client, String page, boolean ajax, String... form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(BASE + page));
        if (form.length > 0) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
            }
            if (ajax) {
                // Marks a JSF partial request, so the server answers with a partial response
                // rather than a full page.
                request.header("Faces-Request", "partial/ajax");
            }
            request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String viewState(HttpClient client, String page) throws Exception {
        Matcher m = VIEW_STATE.matcher(send(client, page, false).body());
        assertTrue(m.find());
        return m.group(1);
    }

    private static String login(HttpClient client, String usuario, String pass) throws Exception {
        // Java evaluates arguments left to right, so viewState fetches a fresh login page on the
        // same client before the post. The post imitates an ajax click on loginForm:ingresar.
        return send(client, "login.xhtml", true, "loginForm", "loginForm", "loginForm:usuario", usuario, "loginForm:pass", pass,
                "javax.faces.ViewState", viewState(client, "login.xhtml"), "javax.faces.partial.ajax", "true",
                "javax.faces.source", "loginForm:ingresar", "javax.faces.partial.execute", "@all",
                "javax.faces.partial.render", "loginForm:growl", "loginForm:ingresar", "loginForm:ingresar").body();
    }

    private static HttpClient client() {
        // A separate CookieManager per client keeps the session of one test out of the others.
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    }

    @Test
    public void signInShowsTheUsersOfTheRoot() throws Exception {
        HttpClient client = client();
        // The ajax answer must carry loggedIn true and the list page as link.
        assertTrue(login(client, "ana.uno", "clave-ana").contains("{\"loggedIn\":true,\"link\":\"/web-admin-suite/faces/usuariosRmes/List.xhtml\"}"));
        String list = send(client, "usuariosRmes/List.xhtml", false).body();
        assertTrue(list.contains("<span id=\"listForm:usuario\">ana.uno</span>"));
        assertTrue(list.contains("beto.uno"));
        assertFalse(list.contains("carla.dos"));
        // The list page must also offer a link to the site root.
        assertTrue(list.contains("href=\"/\""));
    }

    @Test
    public void signOutEndsTheSession() throws Exception {
        HttpClient client = client();
        login(client, "ana.uno", "clave-ana");
        // A plain, non-ajax post of the salir button on the list form.
        HttpResponse<String> salir = send(client, "usuariosRmes/List.xhtml", false, "listForm", "listForm",
                "javax.faces.ViewState", viewState(client, "usuariosRmes/List.xhtml"), "listForm:salir", "listForm:salir");
        assertEquals(302, salir.statusCode());
        assertEquals(BASE + "login.xhtml", salir.headers().firstValue("Location").orElse(""));
        String list = send(client, "usuariosRmes/List.xhtml", false).body();
        // Once the session has ended, the list page must show neither user of root "uno".
        assertFalse(list.contains("ana.uno") || list.contains("beto.uno"));
    }

    @Test
    public void badCredentialsAreRefused() throws Exception {
        HttpClient client = client();
        // Covers a wrong password for a known user, an unknown user and empty fields, all on one
        // client.
        for (String[] credenciales : new String[][]{{"ana.uno", "clave-beto"}, {"nadie", "clave-ana"}, {"", ""}}) {
            String body = login(client, credenciales[0], credenciales[1]);
            assertTrue(body.contains("{\"loggedIn\":false,\"link\":\"\"}"));
            assertTrue(body.contains("Error de ingreso"));
        }
    }

}
