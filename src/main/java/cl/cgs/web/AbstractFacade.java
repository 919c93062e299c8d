package cl.cgs.web;

import javax.persistence.EntityManager;

/**
 * Base of the entity facades: holds the entity class and asks each facade for its EntityManager.
 */
public abstract class AbstractFacade<T> {

    private Class<T> entityClass;

    public AbstractFacade(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Each subclass supplies the EntityManager its queries run on.
     */
    protected abstract EntityManager getEntityManager();

}
