/*
 * Carries one item's identifier, code, name, two prices and image reference as a serializable
 * value. Because the only constructor is private, instances come from the nested Builder. Callers
 * start with builder(), chain the Builder setters and call build(), which copies the six collected
 * values into a new instance. The instance's own setters can change fields later, but they return
 * nothing, so unlike the Builder's they cannot be chained.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PluSkuCatSkuVO implements Serializable{
	
    private String pluId;
    private String pluCode;
    private String pluName;
    private BigDecimal price;
    private BigDecimal vipPrice;
    private String pluImg;
    
	public void setPluCode(String pluCode) {
		this.pluCode = pluCode;
	}
	public void setPluId(String pluId) {
		this.pluId = pluId;
	}
	public void setPluImg(String pluImg) {
		this.pluImg = pluImg;
	}
	public void setPluName(String pluName) {
		this.pluName = pluName;
	}
	
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public void setVipPrice(BigDecimal vipPrice) {
		this.vipPrice = vipPrice;
	}
	public String getPluId() {
		return pluId;
	}
	public String getPluCode() {
		return pluCode;
	}
	public String getPluName() {
		return pluName;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public BigDecimal getVipPrice() {
		return vipPrice;
	}
	public String getPluImg() {
		return pluImg;
	}
	
	/**
	 * Private, so code outside this class cannot create an instance with new; instances come from
	 * Builder.build().
	 */
	private PluSkuCatSkuVO(){
		
	}
	
	public static Builder builder(){
		return new Builder();
	}
	
	public static class Builder {
		
		private String pluCode;
		
		private String pluId;
		
		private String pluImg;
		
		private String pluName;
		
		private BigDecimal price;
		
		private BigDecimal vipPrice;
		
		public Builder setPluCode(String pluCode) {
			this.pluCode = pluCode;
			return this;
		}

		public Builder setPluId(String pluId) {
			this.pluId = pluId;
			return this;
		}

		public Builder setPluImg(String pluImg) {
			this.pluImg = pluImg;
			return this;
		}

		public Builder setPluName(String pluName) {
			this.pluName = pluName;
			return this;
		}

		public Builder setPrice(BigDecimal price) {
			this.price = price;
			return this;
		}

		public Builder setVipPrice(BigDecimal vipPrice) {
			this.vipPrice = vipPrice;
			return this;
		}

		/**
		 * Each call creates a separate instance from the Builder's current values, so one Builder
		 * can produce several objects and later Builder changes leave earlier ones untouched; any
		 * field never set stays null.
		 */
		public PluSkuCatSkuVO build(){
			PluSkuCatSkuVO vo = new PluSkuCatSkuVO();
			vo.pluId = pluId;
			vo.pluCode = pluCode;
			vo.pluName = pluName;
			vo.price = price;
			vo.vipPrice = vipPrice;
			vo.pluImg = pluImg;
			return vo;
		}
	}
	
}
