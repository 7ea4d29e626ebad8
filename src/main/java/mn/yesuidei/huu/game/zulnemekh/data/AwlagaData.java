/*
 * Maps one awlagtable row with a generated id and two required text columns, plus column-name
 * constants for building queries.
 */
package mn.yesuidei.huu.game.zulnemekh.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of awlagtable, built by ORMLite through the empty constructor.
 */
@DatabaseTable(tableName = "awlagtable")
public class AwlagaData {
	/**
	 * The constants hold column names, not field names: level is stored in awlagDirection and star
	 * in star.
	 */
	public static final String awlagId="awlagId";
	public static final String stars="star";
	public static final String awlagDirection="awlagDirection";

	/**
	 * The database assigns id on insert, so objects built with the two-argument constructor keep 0
	 * until created.
	 */
	@DatabaseField(columnName = awlagId, generatedId = true)
	private int id;			//Awig id

	@DatabaseField(columnName = awlagDirection,canBeNull = false)
	private String level;			//Awlagiin chiglel

	@DatabaseField(columnName = stars,canBeNull = false)
	private String star;	//awlaga



	public AwlagaData() {
	}
	
	public AwlagaData(String level, String star) {
		super();
		this.level = level;
		this.star = star;
	}


	public int getId() {
		return this.id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public String getLevel() {
		return level;
	}


	public void setLevel(String level) {
		this.level = level;
	}


	public String getStar() {
		return star;
	}


	public void setStar(String star) {
		this.star = star;
	}
	
	
}
