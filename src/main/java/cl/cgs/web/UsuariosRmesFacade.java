/*
 * Stateless EJB that gives the generic AbstractFacade operations on Usuarios an EntityManager from
 * the appTestPU unit. It adds a lookup by user name that returns null instead of throwing when
 * nothing matches.
 */
package cl.cgs.web;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

@Stateless
public class UsuariosRmesFacade extends AbstractFacade<Usuarios> {

    @PersistenceContext(unitName = "appTestPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    public UsuariosRmesFacade() {
        super(Usuarios.class);
    }

    public Usuarios findByUsuario(String user) {
        try {
            TypedQuery<Usuarios> typedQuery
                    = em.createNamedQuery("Usuarios.findByUsuario", Usuarios.class);
            typedQuery.setParameter("usuario", user);
            // If more than one row matches, the NonUniqueResultException is not caught and reaches
            // the caller.
            return typedQuery.getSingleResult();
        } catch (NoResultException e) {
            return null;
        }

    }

}
