/*
 * greenDAO DAO for the DomainCrt table: four columns, organ id, domain, certificate text and an
 * expired flag, with no primary key. Writes bind entity fields to statement parameters 1 to 4, and
 * reads build or refill an entity from cursor columns counted from an offset. Because the key type
 * is Void, the key methods return null or false.
 */
package com.syvonix.lib.applet.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DomainCrt".
 */
public class DomainCrtDao extends AbstractDao<DomainCrt, Void> {

    public static final String TABLENAME = "DomainCrt";

    /**
     * Properties of entity DomainCrt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property matches its column position in createTable and its offset
         * in readEntity.
         */
        public final static Property OrganId = new Property(0, String.class, "organId", false, "ORGAN_ID");
        public final static Property Domain = new Property(1, String.class, "domain", false, "DOMAIN");
        public final static Property Crt = new Property(2, String.class, "crt", false, "CRT");
        public final static Property Expired = new Property(3, boolean.class, "expired", false, "EXPIRED");
    }


    public DomainCrtDao(DaoConfig config) {
        super(config);
    }
    
    public DomainCrtDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key column is declared; only EXPIRED is NOT NULL, because it is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"DomainCrt\" (" + //
                "\"ORGAN_ID\" TEXT," + // 0: organId
                "\"DOMAIN\" TEXT," + // 1: domain
                "\"CRT\" TEXT," + // 2: crt
                "\"EXPIRED\" INTEGER NOT NULL );"); // 3: expired
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DomainCrt\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DomainCrt entity) {
        // Clearing first makes a null field leave its parameter as SQL NULL instead of a value
        // left from an earlier entity on a reused statement.
        stmt.clearBindings();
 
        String organId = entity.getOrganId();
        if (organId != null) {
            stmt.bindString(1, organId);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(2, domain);
        }
 
        String crt = entity.getCrt();
        if (crt != null) {
            stmt.bindString(3, crt);
        }
        // The boolean is stored as 1 or 0.
        stmt.bindLong(4, entity.getExpired() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DomainCrt entity) {
        // Same binding as the DatabaseStatement version, for the platform SQLiteStatement.
        stmt.clearBindings();
 
        String organId = entity.getOrganId();
        if (organId != null) {
            stmt.bindString(1, organId);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(2, domain);
        }
 
        String crt = entity.getCrt();
        if (crt != null) {
            stmt.bindString(3, crt);
        }
        stmt.bindLong(4, entity.getExpired() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no key can be read.
        return null;
    }    

    @Override
    public DomainCrt readEntity(Cursor cursor, int offset) {
        // The offset lets the row start mid-cursor. With offset 2, organId comes from column 2 and
        // expired from column 5, where any nonzero value means true.
        DomainCrt entity = new DomainCrt( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // organId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // domain
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // crt
            cursor.getShort(offset + 3) != 0 // expired
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DomainCrt entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // path.
        entity.setOrganId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDomain(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCrt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpired(cursor.getShort(offset + 3) != 0);
     }
    
    /**
     * The rowId is ignored because the entity has no key field to set.
     */
    @Override
    protected final Void updateKeyAfterInsert(DomainCrt entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DomainCrt entity) {
        return null;
    }

    @Override
    public boolean hasKey(DomainCrt entity) {
        // Always false, since no entity of this type carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
