/*
 * Holds a category's id, name and priority as a serializable value that can only be filled through
 * its nested Builder, since the class has getters but no setters.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;

public class PluSkuCatVO implements Serializable{

	private Long plucatId;
	private String plucatName;
	private Integer priority;
	
	/**
	 * Leaves all three fields null, and nothing in this class can set them afterwards.
	 */
	public PluSkuCatVO(){
		
	}
	public Long getPlucatId() {
		return plucatId;
	}
	public String getPlucatName() {
		return plucatName;
	}
	public Integer getPriority() {
		return priority;
	}
	
	private PluSkuCatVO(Long plucatId,String plucatName,Integer priority){
		this.plucatId = plucatId;
		this.plucatName = plucatName;
		this.priority = priority;
	}
	
	public static Builder builder(){
		return new Builder();
	}
	public static class Builder{
		private Long plucatId;
		private String plucatName;
		private Integer priority;
		
		public Builder setPlucatId(Long plucatId){
			this.plucatId = plucatId;
			return this;
		}
		
		public Builder setPlucatName(String plucatName){
			this.plucatName = plucatName;
			return this;
		}
		
		public Builder setPriority(Integer priority){
			this.priority = priority;
			return this;
		}
		
		/**
		 * Passes the three collected values to the private constructor; any not set arrive as
		 * null.
		 */
		public PluSkuCatVO build(){
			return new PluSkuCatVO(plucatId,plucatName,priority);
		}
	}
}
