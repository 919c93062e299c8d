/*
 * JPA entity mapped to the root table: a named record with an optional rut and a production flag,
 * linked many-to-one to a Propiedades row through the id_propiedad column. Root owns that link, so
 * setting idPropiedad here is what writes the foreign key, and Propiedades.rootList only mirrors
 * it. Usuarios rows point back through their own idRoot mapping, which appears here as
 * usuariosRmesList. Equality and hashing depend only on idRoot.
 */
package cl.cgs.web;

import java.io.Serializable;
import java.util.List;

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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "root")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Root.findAll", query = "SELECT r FROM Root r"),
    @NamedQuery(name = "Root.findByIdRoot", query = "SELECT r FROM Root r WHERE r.idRoot = :idRoot"),
    @NamedQuery(name = "Root.findByNombreRoot", query = "SELECT r FROM Root r WHERE r.nombreRoot = :nombreRoot"),
    @NamedQuery(name = "Root.findByRut", query = "SELECT r FROM Root r WHERE r.rut = :rut"),
    @NamedQuery(name = "Root.findByProduccion", query = "SELECT r FROM Root r WHERE r.produccion = :produccion")})
public class Root implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_root")
    private Integer idRoot;
    // The name is required by both the column mapping and Bean Validation, so a null, empty or
    // over-100-character name fails validation before insert.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 100)
    @Column(name = "nombre_root")
    private String nombreRoot;
    // The rut may be up to 20 characters, and null passes because @Size ignores null values.
    @Size(max = 20)
    @Column(name = "rut")
    private String rut;
    @Column(name = "produccion")
    private Boolean produccion;
    // Despite its name, this field holds the whole Propiedades entity; id_propiedad may be null,
    // which leaves the Root without settings.
    @JoinColumn(name = "id_propiedad", referencedColumnName = "id_propiedad")
    @ManyToOne
    private Propiedades idPropiedad;
    @OneToMany(mappedBy = "idRoot")
    private List<Usuarios> usuariosRmesList;

    public Root() {
    }

    public Root(Integer idRoot) {
        this.idRoot = idRoot;
    }

    // Sets the key and the required name; rut, produccion and both links stay null.
    public Root(Integer idRoot, String nombreRoot) {
        this.idRoot = idRoot;
        this.nombreRoot = nombreRoot;
    }

    public Integer getIdRoot() {
        return idRoot;
    }

    public void setIdRoot(Integer idRoot) {
        this.idRoot = idRoot;
    }

    public String getNombreRoot() {
        return nombreRoot;
    }

    public void setNombreRoot(String nombreRoot) {
        this.nombreRoot = nombreRoot;
    }

    public String getRut() {
        return rut;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    public Boolean getProduccion() {
        return produccion;
    }

    public void setProduccion(Boolean produccion) {
        this.produccion = produccion;
    }

    public Propiedades getIdPropiedad() {
        return idPropiedad;
    }

    public void setIdPropiedad(Propiedades idPropiedad) {
        this.idPropiedad = idPropiedad;
    }

    // Excluded from XML output so that marshalling a Root does not pull in its users, which may
    // reference this Root again.
    @XmlTransient
    public List<Usuarios> getUsuariosRmesList() {
        return usuariosRmesList;
    }

    public void setUsuariosRmesList(List<Usuarios> usuariosRmesList) {
        this.usuariosRmesList = usuariosRmesList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idRoot != null ? idRoot.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Root)) {
            return false;
        }
        Root other = (Root) object;
        // Follows the same key-only rule as Propiedades: Root 3 equals any other Root 3, and two
        // Roots whose keys are both null are equal.
        if ((this.idRoot == null && other.idRoot != null) || (this.idRoot != null && !this.idRoot.equals(other.idRoot))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.cgs.web.Root[ idRoot=" + idRoot + " ]";
    }
    
}
