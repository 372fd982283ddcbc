/*
 * Holds one DAO per entity type for a single session, each built from a private copy of the
 * master's config with its own identity scope. Callers reach the DAOs through the getters, and
 * clear empties the caches of all three.
 */
package com.syvonix.lib.applet.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig finAppletDaoConfig;
    private final DaoConfig reportEventDaoConfig;
    private final DaoConfig domainCrtDaoConfig;

    private final FinAppletDao finAppletDao;
    private final ReportEventDao reportEventDao;
    private final DomainCrtDao domainCrtDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, so cached entities are not shared
        // with other sessions made from the same master.
        finAppletDaoConfig = daoConfigMap.get(FinAppletDao.class).clone();
        finAppletDaoConfig.initIdentityScope(type);

        reportEventDaoConfig = daoConfigMap.get(ReportEventDao.class).clone();
        reportEventDaoConfig.initIdentityScope(type);

        domainCrtDaoConfig = daoConfigMap.get(DomainCrtDao.class).clone();
        domainCrtDaoConfig.initIdentityScope(type);

        finAppletDao = new FinAppletDao(finAppletDaoConfig, this);
        reportEventDao = new ReportEventDao(reportEventDaoConfig, this);
        domainCrtDao = new DomainCrtDao(domainCrtDaoConfig, this);

        // Mapping entity classes to DAOs lets the session's generic methods route an entity to its
        // DAO.
        registerDao(FinApplet.class, finAppletDao);
        registerDao(ReportEvent.class, reportEventDao);
        registerDao(DomainCrt.class, domainCrtDao);
    }
    
    /**
     * Clears only the cached entities; nothing in the database is deleted.
     */
    public void clear() {
        finAppletDaoConfig.clearIdentityScope();
        reportEventDaoConfig.clearIdentityScope();
        domainCrtDaoConfig.clearIdentityScope();
    }

    public DomainCrtDao getDomainCrtDao() {
        return domainCrtDao;
    }

    public FinAppletDao getFinAppletDao() {
        return finAppletDao;
    }

    public ReportEventDao getReportEventDao() {
        return reportEventDao;
    }

}
