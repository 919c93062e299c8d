/*
 * Maps each row of usuarios_rmes to an object holding its generated key, login name, stored
 * password and the Root it belongs to. The named query looks a user up by login name. The
 * many-to-one link resolves id_root to the Root row with the matching id_root.
 */
package cl.cgs.web;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Table "usuarios_rmes": a user who signs in with usuario and password, belonging to one Root
 * through idRoot.
 */
@Entity
@Table(name = "usuarios_rmes")
@XmlRootElement
@NamedQueries({
    // The login name is bound as a parameter. The mapping puts no unique constraint on usuario, so
    // the query can match more than one row.
    @NamedQuery(name = "Usuarios.findByUsuario", query = "SELECT u FROM Usuarios u WHERE u.usuario = :usuario")})
public class Usuarios implements Serializable {

    private static final long serialVersionUID = 1L;
    // IDENTITY leaves the key to the database, so idUsuario stays null until the row is inserted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_usuario")
    private Integer idUsuario;
    @Column(name = "usuario")
    private String usuario;
    @Column(name = "password")
    private String password;
    @JoinColumn(name = "id_root", referencedColumnName = "id_root")
    @ManyToOne
    private Root idRoot;

    public Usuarios() {
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getPassword() {
        return password;
    }

    public Root getIdRoot() {
        return idRoot;
    }

}
