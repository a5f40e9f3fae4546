/*
 * Mutable bean pairing one ysId with one operatorId; it is filled either through the two-argument
 * constructor or through the setters after the no-argument constructor.
 */
package com.ys.myacs.dao.bean;

public class OwnerOperator {
	
	public String getYsId() {
		return ysId;
	}
	public void setYsId(String ysId) {
		this.ysId = ysId;
	}
	public String getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	@Override
	public String toString() {
		return "OwnerOperatorShip [ysId=" + ysId + ", operatorId=" + operatorId + "]";
	}
	/**
	 * Package-private, so code in the same package can read or write these without going through
	 * the accessors.
	 */
	String ysId;
	String operatorId;
	
	public OwnerOperator(String ysId, String operatorId){
		this.ysId = ysId;
		this.operatorId = operatorId;
	}
	
	public OwnerOperator(){}
	
	
}
