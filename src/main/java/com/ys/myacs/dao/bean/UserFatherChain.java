/*
 * Mutable bean pairing a ys_id with its father_chain string; the constructor and the setters
 * assign the same two private fields.
 */
package com.ys.myacs.dao.bean;

public class UserFatherChain {

	public String getYs_id() {
		return ys_id;
	}
	/**
	 * The setter names are camel-case while the getters keep the underscore field names.
	 */
	public void setYsId(String ys_id) {
		this.ys_id = ys_id;
	}
	public String getFather_chain() {
		return father_chain;
	}
	public void setFatherChain(String father_chain) {
		this.father_chain = father_chain;
	}
	@Override
	public String toString() {
		return "UserFatherChain [ys_id=" + ys_id + ", father_chain="
				+ father_chain + "]";
	}

	public UserFatherChain(String ys_id, String father_chain){
		this.ys_id = ys_id;
		this.father_chain = father_chain;
	}
	
	private String ys_id;
	private String father_chain;
	
	/**
	 * Leaves both fields null until the setters run.
	 */
	public UserFatherChain(){}
}
