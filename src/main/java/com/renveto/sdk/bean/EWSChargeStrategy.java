/*
 * Maps between integer charge strategy codes 0 to 4 and the enum constants. It also converts each
 * strategy's parameter between a raw unit and a coarser unit by integer division or
 * multiplication. Full and SOC parameters pass through unchanged. The instance and static versions
 * of each conversion give the same result for the same strategy.
 */
package com.renveto.sdk.bean;

public enum EWSChargeStrategy {
    FullStrategy("0充满"),
    TimeStrategy("1时间"),
    MoneyStrategy("2金额"),
    ChargeStrategy("3电量"),
    SOCStrategy("4SOC");

    public static final int FULL_STRATEGY = 0;
    public static final int TIME_STRATEGY = 1;
    public static final int MONEY_STRATEGY = 2;
    public static final int CHARGE_STRATEGY = 3;
    public static final int SOC_STRATEGY = 4;
    public static final int DEFAULT_STRATEGY_PARAM = 0;

    /**
     * The label argument is not stored, so the constants carry no text at run time.
     */
    EWSChargeStrategy(String name) {
    }

    /**
     * Codes outside 0 to 4 fall back to FullStrategy instead of failing.
     */
    public static EWSChargeStrategy getInstance(int label) {
        switch (label) {
            case FULL_STRATEGY:
                return FullStrategy;
            case TIME_STRATEGY:
                return TimeStrategy;
            case MONEY_STRATEGY:
                return MoneyStrategy;
            case CHARGE_STRATEGY:
                return ChargeStrategy;
            case SOC_STRATEGY:
                return SOCStrategy;
        }
        return FullStrategy;
    }

    public int getStrategyValue() {
        switch (this) {
            case FullStrategy:
                return FULL_STRATEGY;
            case TimeStrategy:
                return TIME_STRATEGY;
            case MoneyStrategy:
                return MONEY_STRATEGY;
            case ChargeStrategy:
                return CHARGE_STRATEGY;
            case SOCStrategy:
                return SOC_STRATEGY;
        }
        return TIME_STRATEGY;
    }

    /**
     * Division truncates: a time value of 150 gives 2 and a money value of 199 gives 1, so
     * remainders are lost.
     */
    public int getParamData(int value) {
        switch (this) {
            case FullStrategy:
            case SOCStrategy:
                return value;
            case TimeStrategy:
                // 时间，转为分钟为单位
                return value / 60;
            case MoneyStrategy:
                // 金额，转为元为单位
                return value / 100;
            case ChargeStrategy:
                // 电量，转为Kwh为单位
                return value / 1000;
        }
        return value;
    }

    /**
     * Codes other than time, money and charge, including full and SOC, return the value unchanged.
     */
    public static int getParamData(int strategy, int value) {
        switch (strategy) {
            case TIME_STRATEGY:
                // 时间，转为分钟为单位
                return value / 60;
            case MONEY_STRATEGY:
                // 金额，转为元为单位
                return value / 100;
            case CHARGE_STRATEGY:
                // 电量，转为Kwh为单位
                return value / 1000;
        }
        return value;
    }

    /**
     * This is the inverse of getParamData but not a round trip: 150 becomes 2 and then 120. The
     * int arithmetic wraps for charge values above 2147483.
     */
    public int getParamValue(int value) {
        switch (this) {
            case FullStrategy:
            case SOCStrategy:
                return value;
            case TimeStrategy:
                // 时间，转为秒为单位
                return value * 60;
            case MoneyStrategy:
                // 金额，转为分为单位
                return value * 100;
            case ChargeStrategy:
                // 电量，转为wh为单位
                return value * 1000;
        }
        return value;
    }

    /**
     * Uses the same multipliers as the instance method, selected by code; other codes pass
     * through.
     */
    public static int getParamValue(int strategy, int value) {
        switch (strategy) {
            case TIME_STRATEGY:
                // 时间，转为秒为单位
                return value * 60;
            case MONEY_STRATEGY:
                // 金额，转为分为单位
                return value * 100;
            case CHARGE_STRATEGY:
                // 电量，转为wh为单位
                return value * 1000;
        }
        return value;
    }
}
