/*
 * Holds one BigDecimal and changes it in place for chained arithmetic. The create factories turn a
 * null or blank input into zero. Each add, sub, mul and div call replaces the held value and
 * returns the same instance. The dv, lv, iv and bd methods read the result, some of them after
 * rounding.
 */
package com.zaldarel.szpos.utils;

import java.math.BigDecimal;

/**
 * 精准数字计算工具
 */
public class Calculate {
    /**
     * Current running value; since every operation reassigns it, two chains that share an instance
     * affect each other.
     */
    private BigDecimal bd;

    public static Calculate create(Double bd) {
        bd = bd == null ? 0 : bd;
        // Going through Double.toString keeps the shortest decimal form, so 0.1 becomes exactly
        // 0.1 rather than its binary expansion.
        return new Calculate(new BigDecimal(Double.toString(bd)));
    }

    public static Calculate create(Integer bd) {
        bd = bd == null ? 0 : bd;
        // Integers also pass through Double.toString, so 5 becomes 5.0 with scale 1, and later
        // results carry that extra scale.
        return new Calculate(new BigDecimal(Double.toString(bd)));
    }

    public static Calculate create(Long bd) {
        bd = bd == null ? 0 : bd;
        // Longs take the same Double.toString route as Integer.
        return new Calculate(new BigDecimal(Double.toString(bd)));
    }

    public static Calculate create(String bd) {
        bd = StrKit.isBlank(bd) ? "0" : bd;
        return new Calculate(new BigDecimal(bd));
    }

    public static Calculate create(BigDecimal bd) {
        bd = bd == null ? new BigDecimal(0) : bd;
        return new Calculate(bd);
    }

    private Calculate(BigDecimal bd) {
        this.bd = bd;
    }

    /**
     * A null addend leaves the value unchanged; the number is sent on as text to the String
     * overload.
     */
    public Calculate add(Long num) {
        if (num == null) {
            return this;
        }
        return this.add(Long.toString(num));
    }

    public Calculate add(Double num) {
        if (num == null) {
            return this;
        }
        return this.add(Double.toString(num));
    }

    public Calculate add(Integer num) {
        if (num == null) {
            return this;
        }
        return this.add(Integer.toString(num));
    }

    /**
     * An empty string is skipped; text that is not a number makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public Calculate add(String num) {
        if (StrKit.isEmpty(num)) return this;
        BigDecimal value = new BigDecimal(num);
        bd = bd.add(value);
        return this;
    }

    public Calculate add(BigDecimal num) {
        if (num == null) {
            return this;
        }
        bd = bd.add(num);
        return this;
    }

    public Calculate add(Calculate num) {
        if (num == null) {
            return this;
        }
        bd = bd.add(num.bd);
        return this;
    }

    public Calculate sub(Long num) {
        if (num == null) {
            return this;
        }
        return this.sub(Long.toString(num));
    }

    public Calculate sub(Double num) {
        if (num == null) {
            return this;
        }
        return this.sub(Double.toString(num));
    }

    public Calculate sub(Integer num) {
        if (num == null) {
            return this;
        }
        return this.sub(Integer.toString(num));
    }

    /**
     * This uses isBlank while add uses isEmpty, so a whitespace-only string is skipped here but
     * reaches the BigDecimal constructor in add.
     */
    public Calculate sub(String num) {
        if(StrKit.isBlank(num)) return this;
        BigDecimal value = new BigDecimal(num);
        bd = bd.subtract(value);
        return this;
    }

    public Calculate sub(BigDecimal num) {
        if (num == null) {
            return this;
        }
        bd = bd.subtract(num);
        return this;
    }

    public Calculate sub(Calculate num) {
        if (num == null) {
            return this;
        }
        bd = bd.subtract(num.bd);
        return this;
    }

    /**
     * Unlike add and sub, a null multiplier counts as zero, so the result becomes 0.
     */
    public Calculate mul(Long num) {
        if (num == null) {
            num = Long.valueOf(0);
        }
        return this.mul(Long.toString(num));
    }

    public Calculate mul(Double num) {
        if (num == null) {
            num = 0D;
        }
        return this.mul(Double.toString(num));
    }

    public Calculate mul(Integer num) {
        if (num == null) {
            num = 0;
        }
        return this.mul(Integer.toString(num));
    }

    public Calculate mul(String num) {
        num = StrKit.isEmpty(num) ? "0" : num;
        BigDecimal value = new BigDecimal(num);
        bd = bd.multiply(value);
        return this;
    }

    /**
     * A null BigDecimal or Calculate leaves the value unchanged, unlike the boxed and String
     * overloads, which multiply by zero.
     */
    public Calculate mul(BigDecimal num) {
        if (num == null) {
            return this;
        }
        bd = bd.multiply(num);
        return this;
    }

    public Calculate mul(Calculate num) {
        if (num == null) {
            return this;
        }
        bd = bd.multiply(num.bd);
        return this;
    }

    /**
     * Division defaults to scale 2 and rounding mode 4, the value of BigDecimal.ROUND_HALF_UP.
     */
    public Calculate div(Long num) {
        return this.div(num, 2);
    }

    public Calculate div(Double num) {
        return this.div(num, 2);
    }

    public Calculate div(Integer num) {
        return this.div(num, 2);
    }

    public Calculate div(String num) {
        return this.div(num, 2);
    }

    public Calculate div(Calculate num) {
        return this.div(num, 2);
    }

    public Calculate div(Long num, int scale) {
        return this.div(num, scale, 4);
    }

    public Calculate div(Double num, int scale) {
        return this.div(num, scale, 4);
    }

    public Calculate div(Integer num, int scale) {
        return this.div(num, scale, 4);
    }

    public Calculate div(String num, int scale) {
        return this.div(num, scale, 4);
    }

    public Calculate div(Calculate num, int scale) {
        return this.div(num.bd(), scale);
    }

    /**
     * A null divisor counts as zero, and the String overload then sets the result to 0 instead of
     * throwing.
     */
    public Calculate div(Long num, int scale, int model) {
        if (num == null) {
            num = Long.valueOf(0);
        }
        return this.div(Long.toString(num), scale, model);
    }

    public Calculate div(Double num, int scale, int model) {
        if (num == null) {
            num = 0D;
        }
        return this.div(Double.toString(num), scale, model);
    }

    public Calculate div(Integer num, int scale, int model) {
        if (num == null) {
            num = 0;
        }
        return this.div(Integer.toString(num), scale, model);
    }

    public Calculate div(Calculate num, int scale, int model) {
        return this.div(num.bd(), scale, model);
    }

    public Calculate div(String num, int scale, int model) {
        if (StrKit.isBlank(num)) {
            bd = new BigDecimal(0);
            return this;
        }
        BigDecimal value = new BigDecimal(num);
        // 除数为零（含 "0.0" 等写法）时结果记为 0
        if (value.signum() == 0) {
            bd = new BigDecimal(0);
            return this;
        }
        // For example, 10 divided by "3" at scale 2, mode 4 gives 3.33, and 2 divided by "3" gives
        // 0.67.
        bd = bd.divide(value, scale, model);
        return this;
    }

    public Calculate div(BigDecimal num, int scale, int model) {
        // A null or zero divisor resets the value to zero, which matches the String overload.
        if (num == null || num.signum() == 0) {
            this.bd = BigDecimal.ZERO;
            return this;
        }
        if (bd != null) {
            bd = bd.divide(num, scale, model);
        }
        return this;
    }

    public Calculate div(BigDecimal num) {
        return this.div(num, 2);
    }

    public Calculate div(BigDecimal num, int scale) {
        return this.div(num, scale, 4);
    }

    public Calculate abs() {
        bd = bd.abs();
        return this;
    }

    public double dv() {
        return bd.doubleValue();
    }

    /**
     * Rounds half up before converting, so 2.345 at scale 2 gives 2.35.
     */
    public double dv(int scale) {
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 按指定精度向下截断
     */
    public double dvWithRoundDown(int scale) {
        // For example, 2.349 at scale 2 gives 2.34, and -2.349 gives -2.34, because ROUND_DOWN
        // moves toward zero.
        return bd.setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public double dv(int scale, int model) {
        return bd.setScale(scale, model).doubleValue();
    }

    /**
     * HALF_UP rounds ties away from zero, so 2.5 gives 3 and -2.5 gives -3.
     */
    public long lv() {
        return bd.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    public long lv(int model) {
        return bd.setScale(0, model).longValue();
    }

    /**
     * intValue keeps only the low 32 bits, so a value beyond the int range wraps around instead of
     * throwing.
     */
    public int iv() {
        return bd.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    public int iv(int model) {
        return bd.setScale(0, model).intValue();
    }

    /**
     * Returns the held BigDecimal without rounding, with whatever scale the operations produced.
     */
    public BigDecimal bd() {
        return bd;
    }

    public BigDecimal bd(int scale) {
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public BigDecimal bd(int scale, int model) {
        return bd.setScale(scale, model);
    }

    @Override
    public String toString() {
        // BigDecimal.toString can use exponent notation, for example 1E+3 after stripping or for
        // very small values.
        return bd.toString();
    }
}
