/*
 * Holds a set of values as a plain mutable bean: each private field has one getter that returns it
 * and one setter that overwrites it, with no checks or links between fields.
 */
package cc.daldenex.goldpod.domain;

public class MybeanpodVO {
	private int totalReward;
	/**
	 * Amounts held as double are stored and returned unchanged, with no rounding or scale applied.
	 */
	private double totalCash;
	private double redPacket;
	private String ruleUrl;
	private String scene;
	private String status;
	/**
	 * Counts start at 0 and Strings at null until a setter runs, and nothing ties alreadyGet and
	 * notGet to totalReward.
	 */
	private int alreadyGet;
	private int notGet;

	public int getTotalReward() {
		return totalReward;
	}

	public void setTotalReward(int totalReward) {
		this.totalReward = totalReward;
	}

	public double getTotalCash() {
		return totalCash;
	}

	public void setTotalCash(double totalCash) {
		this.totalCash = totalCash;
	}

	public double getRedPacket() {
		return redPacket;
	}

	public void setRedPacket(double redPacket) {
		this.redPacket = redPacket;
	}

	public String getRuleUrl() {
		return ruleUrl;
	}

	public void setRuleUrl(String ruleUrl) {
		this.ruleUrl = ruleUrl;
	}

	public String getScene() {
		return scene;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getAlreadyGet() {
		return alreadyGet;
	}

	public void setAlreadyGet(int alreadyGet) {
		this.alreadyGet = alreadyGet;
	}

	public int getNotGet() {
		return notGet;
	}

	public void setNotGet(int notGet) {
		this.notGet = notGet;
	}
}
