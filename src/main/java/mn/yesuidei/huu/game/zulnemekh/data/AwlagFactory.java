/*
 * Wraps a single static ORMLite DAO for AwlagaData rows in static create, delete and query
 * helpers. setOrderDao must run before any other call, since each helper uses the shared DAO
 * directly. Every SQLException is printed and swallowed, and the helper returns a fallback
 * instead: 0 for counts, null for single rows or statuses, and an empty list for list queries.
 */
package mn.yesuidei.huu.game.zulnemekh.data;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AwlagFactory {
	/**
	 * Null until setOrderDao runs; calling a helper earlier throws a NullPointerException, which
	 * the SQLException handlers do not catch.
	 */
	private static Dao<AwlagaData, Integer> categoryDao = null;

	
	public static int create(AwlagaData c){
		int result=0;
	    try {
	    	result=categoryDao.create(c);
	    } catch (SQLException e) {
	        e.printStackTrace();
	    }
		return result;
	}
	
    /**
     * Returns the stored row when one with the same id already exists, otherwise inserts c and
     * returns it.
     */
    public static AwlagaData createIfNotExists(AwlagaData c){
    	AwlagaData result=null;
        try {
        	result=categoryDao.createIfNotExists(c);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    	return result;
    }
	 
    /**
     * The returned status tells whether c was inserted or an existing row with its id was updated;
     * null means the call failed.
     */
    public static Dao.CreateOrUpdateStatus createOrUpdate(AwlagaData c){
    	Dao.CreateOrUpdateStatus result=null;
        try {
        	result=categoryDao.createOrUpdate(c);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    	return result;
    }
	 
    public static int delete(AwlagaData c){
    	int result=0;
        try {
        	result=categoryDao.delete(c);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    	return result;
    }

    public static int delete(Collection<AwlagaData> c){
    	int result=0;
        try {
        	result=categoryDao.delete(c);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    	return result;
    }
    
    public static List<AwlagaData> queryForAll(){
        List<AwlagaData> result=null;
        try {
        	result = categoryDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            result=new ArrayList<AwlagaData>();
        }
        return result;
    }
    
	public static Dao<AwlagaData, Integer> getOrderDao() {
		return categoryDao;
	}

	public static void setOrderDao(Dao<AwlagaData, Integer> orderDao) {
		AwlagFactory.categoryDao = orderDao;
	}

    /**
     * columName must be a database column name such as AwlagaData.awlagDirection, not a Java field
     * name; rows are matched on equality with value.
     */
    public static List<AwlagaData> queryWhereEquals(String columName, String value) {
        List<AwlagaData> result = null;
        try {
            QueryBuilder<AwlagaData, Integer> queryBuilder = categoryDao.queryBuilder();
            queryBuilder.where().eq(columName, value);
            // prepare our sql statement
            PreparedQuery<AwlagaData> preparedQuery = queryBuilder.prepare();
            result = categoryDao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
            result = new ArrayList<AwlagaData>();
        }
        return result;
    }

    /**
     * Returns null both when no row matches and when the query fails, so callers cannot tell these
     * apart.
     */
    public static AwlagaData queryForFirstWhereEquals(String columName, String value) {
    	AwlagaData result = null;
        try {
            QueryBuilder<AwlagaData, Integer> queryBuilder = categoryDao.queryBuilder();

            queryBuilder.where().eq(columName, value);
            // prepare our sql statement
            PreparedQuery<AwlagaData> preparedQuery = queryBuilder.prepare();
            result = categoryDao.queryForFirst(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Deletes rows one at a time after loading them all; a failure part way stops the loop and
     * keeps the earlier deletions, since no transaction wraps it.
     */
    public static void clearTable() {
        try {
        	List<AwlagaData> cates = categoryDao.queryForAll();
        	for (AwlagaData cate : cates) {
        		categoryDao.delete(cate);
			}
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
   
}
