/*
 * Plain bean for one saved feng shui analysis. It holds a record id, the heading as a whole-number
 * degree, the house name, the move-year text and a creation time kept as a long. The tests fill
 * one and hand it to FSDataManage.addFSAnalyse.
 */
package zzx.waps.CrazyDestiny;

/**
 * 保存的风水分析记录
 */
public class FengShuiVO {

	private int id;
	private int degree;
	private String houseName;
	private String moveYear;
	private long createDate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDegree() {
		return degree;
	}

	public void setDegree(int degree) {
		this.degree = degree;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public String getMoveYear() {
		return moveYear;
	}

	public void setMoveYear(String moveYear) {
		this.moveYear = moveYear;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
}
