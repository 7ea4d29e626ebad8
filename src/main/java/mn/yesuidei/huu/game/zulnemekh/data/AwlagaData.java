package mn.yesuidei.huu.game.zulnemekh.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of awlagtable, built by ORMLite through the empty constructor. The star column is read and
 * written through getPrice and setPrice.
 */
@DatabaseTable(tableName = "awlagtable")
public class AwlagaData {
	public static final String awlagId="awlagId";
	public static final String stars="star";
	public static final String awlagDirection="awlagDirection";

	/**
	 * Set by the database on insert and 0 until then.
	 */
	@DatabaseField(columnName = awlagId, generatedId = true)
	private int id;			//Awig id

	@DatabaseField(columnName = awlagDirection,canBeNull = false)
	private String direction;			//Awlagiin chiglel

	@DatabaseField(columnName = stars,canBeNull = false)
	private String star;	//awlaga



	public AwlagaData() {
	}
	
	public AwlagaData(String direction, String price) {
		super();
		this.direction = direction;
		this.star = price;
	}


	public int getId() {
		return this.id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public String getDirection() {
		return direction;
	}


	public void setDirection(String direction) {
		this.direction = direction;
	}


	public String getPrice() {
		return star;
	}


	public void setPrice(String price) {
		this.star = price;
	}
	
	
}
