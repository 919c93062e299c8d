/*
 * JPA entity mapped to the propiedades table, holding a database-generated key, two nullable
 * tolerance values and a left-correction flag. Each Root row may point at one of these rows, and
 * rootList is the inverse side of that link, filled from Root.idPropiedad rather than stored here.
 * Named queries look rows up by key or by exact match on one setting. Equality and hashing use
 * only the key, so entities compare by database identity.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "propiedades")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Propiedades.findAll", query = "SELECT p FROM Propiedades p"),
    @NamedQuery(name = "Propiedades.findByIdPropiedad", query = "SELECT p FROM Propiedades p WHERE p.idPropiedad = :idPropiedad"),
    @NamedQuery(name = "Propiedades.findByOverlapTolerance", query = "SELECT p FROM Propiedades p WHERE p.overlapTolerance = :overlapTolerance"),
    @NamedQuery(name = "Propiedades.findByDurationTolerance", query = "SELECT p FROM Propiedades p WHERE p.durationTolerance = :durationTolerance"),
    @NamedQuery(name = "Propiedades.findByLeftCorrection", query = "SELECT p FROM Propiedades p WHERE p.leftCorrection = :leftCorrection")})
public class Propiedades implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database assigns this key on insert (IDENTITY), so an instance built with the no-arg
    // constructor keeps a null key until it is persisted and flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_propiedad")
    private Integer idPropiedad;
    @Column(name = "overlap_tolerance")
    private Double overlapTolerance;
    @Column(name = "duration_tolerance")
    private Double durationTolerance;
    @Column(name = "left_correction")
    private Boolean leftCorrection;
    // Inverse side only: JPA does not write changes made to this list, so the link is saved
    // through Root.setIdPropiedad.
    @OneToMany(mappedBy = "idPropiedad")
    private List<Root> rootList;

    public Propiedades() {
    }

    public Propiedades(Integer idPropiedad) {
        this.idPropiedad = idPropiedad;
    }

    public Integer getIdPropiedad() {
        return idPropiedad;
    }

    public void setIdPropiedad(Integer idPropiedad) {
        this.idPropiedad = idPropiedad;
    }

    public Double getOverlapTolerance() {
        return overlapTolerance;
    }

    public void setOverlapTolerance(Double overlapTolerance) {
        this.overlapTolerance = overlapTolerance;
    }

    public Double getDurationTolerance() {
        return durationTolerance;
    }

    public void setDurationTolerance(Double durationTolerance) {
        this.durationTolerance = durationTolerance;
    }

    public Boolean getLeftCorrection() {
        return leftCorrection;
    }

    public void setLeftCorrection(Boolean leftCorrection) {
        this.leftCorrection = leftCorrection;
    }

    // Left out of XML output so that marshalling a Propiedades does not walk into its Roots, each
    // of which carries this Propiedades back.
    @XmlTransient
    public List<Root> getRootList() {
        return rootList;
    }

    public void setRootList(List<Root> rootList) {
        this.rootList = rootList;
    }

    @Override
    public int hashCode() {
        // The hash is the key's own hash, or 0 when the key is unset; for key 7 the Integer hash
        // is 7.
        int hash = 0;
        hash += (idPropiedad != null ? idPropiedad.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Propiedades)) {
            return false;
        }
        Propiedades other = (Propiedades) object;
        // Returns false when exactly one key is null or the keys differ, so two instances with key
        // 12 are equal even if their settings differ.
        if ((this.idPropiedad == null && other.idPropiedad != null) || (this.idPropiedad != null && !this.idPropiedad.equals(other.idPropiedad))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.cgs.web.Propiedades[ idPropiedad=" + idPropiedad + " ]";
    }
    
}
