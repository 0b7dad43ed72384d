package cn.calmebex.yoyolib.utils

import com.vallaria.yoyodata.enums.PriceUnitTypeEnum
import com.vallaria.yoyodata.sp.weightUnit
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Price display: unit prices are kept in cents per kilogram (or per piece); the scale shows them per its
 * weight unit (0 kilogram, 1 jin).
 */
object ScaleAmountUtils {
    private const val UNIT_JIN = 1

    fun getScaleUnitType(): Int = weightUnit

    fun getScaleUnit(): String = if (weightUnit == UNIT_JIN) "斤" else "kg"

    @get:JvmName("scaleUnitTypeValue")
    val scaleUnitType: Int
        get() = getScaleUnitType()

    @get:JvmName("scaleUnitValue")
    val scaleUnit: String
        get() = getScaleUnit()

    /** The unit price in yuan with two decimals, per the scale's weight unit for weighed items. */
    fun getItemPrice(unitPrice: Int, unitType: Int, scaleUnitType: Int): String {
        var cents = BigDecimal(unitPrice)
        if (unitType == PriceUnitTypeEnum.WeightType.code && scaleUnitType == UNIT_JIN) {
            cents = cents.divide(BigDecimal(2))
        }
        return cents.divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
