/*
 * Represents a signed duration as a count of ticks in one long, with 10,000 ticks per millisecond
 * according to its constants. Factories build that count in three ways. fromScaledDouble converts
 * unit amounts, rounded to whole milliseconds. buildTicks sums day/hour/minute/second components
 * and detects long overflow. The nested Parser reads text such as "-1.02:30:15.5" and reports
 * errors by exception or by a false return. Instances are mutable only through copyTo, which
 * writes this span's ticks into another instance; tryParse and Parser.parseInto rely on that to
 * reset a caller's out[0].
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.CloneableBase;

import java.math.BigDecimal;
import java.math.BigInteger;

public class TimeSpan extends CloneableBase implements Comparable {
    /**
     * Bounds are the full long range; MinValue has no positive counterpart, which negate and
     * duration must handle.
     */
    public static TimeSpan MaxValue = new TimeSpan(9223372036854775807L);
    public static TimeSpan MinValue = new TimeSpan(-9223372036854775808L);
    public static TimeSpan Zero = new TimeSpan(0L);
    public static final TimeSpan ZERO = Zero;
    public static final TimeSpan zero = Zero;
    /**
     * Signed tick count; sign applies to the whole span, and each component accessor carries the
     * same sign.
     */
    private long ticks;

    public TimeSpan() {
    }

    /**
     * buildTicks returns its result through a one-element array; with throwException true, an
     * out-of-range total throws ArgumentOutOfRangeException instead of returning false.
     */
    public TimeSpan(int hours, int minutes, int seconds) {
        long[] buf1 = new long[]{this.ticks};
        buildTicks(0, hours, minutes, seconds, 0, true, buf1);
        this.ticks = buf1[0];
    }


    public TimeSpan(int days, int hours, int minutes, int seconds) {
        long[] buf1 = new long[]{this.ticks};
        buildTicks(days, hours, minutes, seconds, 0, true, buf1);
        this.ticks = buf1[0];
    }

    public TimeSpan(long ticks) {
        this.ticks = ticks;
    }

    /**
     * A null on either side gives false rather than throwing; compare and equal below have no such
     * null check.
     */
    public static boolean lessThan(TimeSpan ts1, TimeSpan ts2) {
        return ts1 != null && ts2 != null && ts1.ticks < ts2.ticks;
    }

    public static int compare(TimeSpan ts1, TimeSpan ts2) {
        return ts1.ticks < ts2.ticks ? -1 : (ts1.ticks > ts2.ticks ? 1 : 0);
    }

    public static TimeSpan fromDays(double d) {
        // 864,000,000,000 ticks make one day.
        return fromScaledDouble(d, 864000000000L);
    }

    /**
     * Rejects NaN and infinities, and any raw value beyond the long tick bounds even before
     * scaling. The per-unit tick count is divided by 10,000 to get milliseconds per unit, the
     * product is rounded to whole milliseconds, then converted back to ticks. Example:
     * fromSeconds(1.23456) uses 1,000 ms per unit, giving 1234.56 ms, which rounds to 1235 and
     * yields 12,350,000 ticks.
     */
    private static TimeSpan fromScaledDouble(double a, long scaled) {
        if (DoubleUtil.isNaN(a)) {
            throw new ArgumentException("Value cannot be NaN.", "value");
        } else if (!DoubleUtil.isNegativeInfinity(a) && !DoubleUtil.isPositiveInfinity(a) && !(a < MinValue.getTicks()) && !(a > MaxValue.getTicks())) {
            scaled /= 10000L;
            BigDecimal product = BigDecimal.valueOf(a * (double) scaled);
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP: 2.5 ms becomes 3 and -2.5 ms becomes
            // -3, rounding away from zero on ties.
            BigDecimal ticks = product.setScale(0, 4);
            ticks = ticks.multiply(BigDecimal.valueOf(10000L));
            // A value inside the raw bound can still exceed the long range once scaled, so the
            // tick total is checked again here.
            if (ticks.compareTo(BigDecimal.valueOf(9223372036854775807L)) > 0 || ticks.compareTo(BigDecimal.valueOf(-9223372036854775808L)) < 0) {
                throw new OverflowException("Resulting timespan is too big.");
            } else {
                return new TimeSpan(ticks.longValue());
            }
        } else {
            throw new OverflowException("Outside range [MinValue,MaxValue]");
        }
    }

    public static TimeSpan fromTicks(long value) {
        return new TimeSpan(value);
    }

    /**
     * Builds the tick total from components; the result travels back through value[0], and the
     * return value tells whether it fit. Example: days 1, hours 2 gives 72,000,000,000 plus
     * 864,000,000,000, for 936,000,000,000 ticks.
     */
    static boolean buildTicks(int days, int hours, int minutes, int seconds, int milliseconds,
                              boolean throwException, long[] value) {
        // hours*3600+minutes*60+seconds is evaluated in int arithmetic before widening, so that
        // partial sum must fit in an int.
        long ticks = ((hours * 3600 + minutes * 60 + seconds) * 1000L + milliseconds) * 10000L;
        // Cleared first so a failed build leaves 0 in value[0].
        value[0] = 0L;
        boolean overflow;

        // adding the days may leave the range of long; a sign change shows it
        if (days > 0) {
            long dayTicks = days * 864000000000L;
            // Opposite signs cannot leave the long range; same signs reveal wraparound when the
            // sum's sign flips, which the else branch checks.
            if (ticks < 0L) {
                long sum = dayTicks + ticks;
                overflow = ticks > sum;
                ticks = sum;
            } else {
                ticks += dayTicks;
                overflow = ticks < 0L;
            }
        } else if (days >= 0) {
            overflow = false;
        } else {
            long dayTicks = days * 864000000000L;
            if (ticks > 0L) {
                long sum = dayTicks + ticks;
                overflow = sum > ticks;
                ticks = sum;
            } else {
                ticks += dayTicks;
                overflow = ticks > 0L;
            }
        }

        if (overflow) {
            if (throwException) {
                throw new ArgumentOutOfRangeException("The timespan is too big or too small.");
            } else {
                return false;
            }
        } else {
            value[0] = ticks;
            return true;
        }
    }

    /**
     * out[0] must already hold an instance, since the null case writes zero into it through copyTo
     * rather than replacing it.
     */
    public static boolean tryParse(String str, TimeSpan[] out) {
        if (str == null) {
            Zero.copyTo(out[0]);
            return false;
        } else {
            return (new TimeSpan.Parser(str)).parseInto(true, out);
        }
    }

    public static TimeSpan fromMinutes(double d) {
        // 600,000,000 ticks make one minute.
        return fromScaledDouble(d, 600000000L);
    }

    /**
     * Null on either side yields null instead of throwing; otherwise addTo builds a new span and
     * the operands stay unchanged.
     */
    public static TimeSpan add2(TimeSpan t1, TimeSpan t2) {
        return t1 != null && t2 != null ? t1.addTo(t2.copy()) : null;
    }

    public static TimeSpan fromHours(double d) {
        // 36,000,000,000 ticks make one hour.
        return fromScaledDouble(d, 36000000000L);
    }

    public static TimeSpan fromTicksValue(long t) {
        return new TimeSpan(t);
    }

    public static boolean equal(TimeSpan t1, TimeSpan t2) {
        return t1.ticks == t2.ticks;
    }

    public static TimeSpan fromSeconds(double d) {
        // 10,000,000 ticks make one second.
        return fromScaledDouble(d, 10000000L);
    }

    public static boolean opEquals(TimeSpan t1, TimeSpan t2) {
        return t1.ticks == t2.ticks;
    }

    /**
     * Treats a null span as zero ticks.
     */
    public static long ticksOf(TimeSpan t) {
        return t == null ? 0L : t.ticks;
    }

    public static TimeSpan fromMilliseconds(double d) {
        // 10,000 ticks make one millisecond, so the value is simply rounded to whole milliseconds.
        return fromScaledDouble(d, 10000L);
    }

    public static boolean greaterThan(TimeSpan t1, TimeSpan t2) {
        return t1 != null && t2 != null && t1.ticks > t2.ticks;
    }

    /**
     * Treats a null span as 0.0 milliseconds.
     */
    public static double toMilliseconds(TimeSpan t) {
        return t == null ? 0.0D : t.totalMilliseconds();
    }

    public static boolean notEqual(TimeSpan t1, TimeSpan t2) {
        return t1.ticks != t2.ticks;
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object dest) {
        this.copyTo((TimeSpan) dest);
    }

    public double totalMilliseconds() {
        return (double) this.ticks / 10000.0D;
    }

    public double totalMinutes() {
        return (double) this.ticks / 6.0E8D;
    }

    public double totalSeconds() {
        return (double) this.ticks / 1.0E7D;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public int compareTo(Object value) {
        return this.compareToTs((TimeSpan) value);
    }

    /**
     * Integer division truncates toward zero, so -1.5 days of ticks reports -1.
     */
    public int days() {
        return (int) (this.ticks / 864000000000L);
    }

    /**
     * Adds in BigInteger so a sum beyond Long.MAX_VALUE is detected before converting back, and it
     * is reported as OverflowException.
     */
    public TimeSpan addTo(TimeSpan that) {
        BigInteger thatTicks = BigInteger.valueOf(that.getTicks());
        BigInteger val = thatTicks.add(BigInteger.valueOf(this.ticks));
        if (val.compareTo(BigInteger.valueOf(9223372036854775807L)) > 0) {
            throw new OverflowException("Resulting timespan is too big.");
        } else {
            return new TimeSpan(val.longValue());
        }
    }

    /**
     * Absolute value of the span; for MinValue the magnitude is one past Long.MAX_VALUE, so the
     * range check fails and OverflowException is thrown. Example: -5 ticks gives 5.
     */
    public TimeSpan duration() {
        BigInteger rawTicks = BigInteger.valueOf(this.ticks);
        BigInteger val = rawTicks.abs();
        if (val.compareTo(BigInteger.valueOf(9223372036854775807L)) <= 0 && val.compareTo(BigInteger.valueOf(-9223372036854775808L)) >= 0) {
            return new TimeSpan(val.longValue());
        } else {
            throw new OverflowException("This TimeSpan value is MinValue so you cannot get the duration.");
        }
    }

    @Override
    public boolean equals(Object value) {
        // Equality is by tick count only; null or any non-TimeSpan gives false.
        return value instanceof TimeSpan ? this.ticks == ((TimeSpan) value).ticks : false;
    }

    /**
     * Minutes within the current hour, keeping the span's sign. Example: -90 minutes is
     * -54,000,000,000 ticks; % 36,000,000,000 leaves -18,000,000,000, which gives -30.
     */
    public int minutes() {
        return (int) (this.ticks % 36000000000L / 600000000L);
    }

    public boolean equalsValue(TimeSpan value) {
        return value != null && value.ticks == this.ticks;
    }

    public TimeSpan negate() {
        // Negating Long.MIN_VALUE would wrap back to itself, so MinValue is rejected.
        if (this.ticks == MinValue.ticks) {
            throw new OverflowException("This TimeSpan value is MinValue and cannot be negated.");
        } else {
            return new TimeSpan(-this.ticks);
        }
    }

    @Override
    public int hashCode() {
        return Int64Helper.hashCode(this.ticks);
    }

    public int hours() {
        // Hours within the current day, sign following the tick count as with minutes().
        return (int) (this.ticks % 864000000000L / 36000000000L);
    }

    /**
     * A null argument sorts before this span (result 1); otherwise the comparison is by tick
     * count.
     */
    public int compareToTs(TimeSpan t) {
        return t == null ? 1 : compare(this.copy(), t.copy());
    }

    public int seconds() {
        // Seconds within the current minute, signed like the other components.
        return (int) (this.ticks % 600000000L / 10000000L);
    }

    /**
     * Overwrites dest's ticks in place; this is the only mutation path for an existing instance.
     */
    public void copyTo(TimeSpan dest) {
        dest.ticks = this.ticks;
    }

    public void cloneTo(TimeSpan dest) {
        this.copyTo(dest);
    }

    public TimeSpan cloneValue() {
        return this.copy();
    }

    public double getTotalDays() {
        return this.totalDays();
    }

    public TimeSpan copy() {
        TimeSpan dest = new TimeSpan();
        this.copyTo(dest);
        return dest;
    }

    public long getTicks() {
        return this.ticks;
    }

    @Override
    public String toString() {
        TextBuilder ret = new TextBuilder(14);
        if (this.ticks < 0L) {
            ret.append('-');
        }

        // The day part and its dot appear only for spans of at least one whole day.
        if (this.days() != 0) {
            ret.append(Math.abs(this.days()));
            ret.append('.');
        }

        ret.append(Int32Helper.toStringFormat(Math.abs(this.hours()), "D2"));
        ret.append(':');
        ret.append(Int32Helper.toStringFormat(Math.abs(this.minutes()), "D2"));
        ret.append(':');
        ret.append(Int32Helper.toStringFormat(Math.abs(this.seconds()), "D2"));
        // Sub-second remainder in ticks, written as seven zero-padded digits and omitted when
        // zero.
        int num2 = (int) Math.abs(this.ticks % 10000000L);
        if (num2 != 0) {
            ret.append('.');
            ret.append(Int32Helper.toStringFormat(num2, "D7"));
        }

        return ret.toString();
    }

    public double totalDays() {
        return (double) this.ticks / 8.64E11D;
    }

    /**
     * Single-use cursor over one non-null input string: position only moves forward, and
     * errorState keeps the first error seen. Code 1 marks a format problem and code 2 a number
     * above the int range; parseInto checks the code only at the end, in validateTime.
     */
    public static class Parser {
        private int errorState;
        private int position = 0;
        private String input;
        private int length;

        public Parser(String input) {
            this.input = input;
            this.length = input.length();
        }

        /**
         * Reads consecutive digits as a base-ten int. At end of input an optional number is 0; a
         * required one with no digits records error 1. Once the value passes Integer.MAX_VALUE,
         * error 2 is recorded and reading stops at that digit. Example: "0123" gives 123.
         */
        private int parseNumber(boolean optional) {
            int cnt = 0;
            if (optional && this.atEnd()) {
                return 0;
            } else {
                long x;
                for (x = 0L; !this.atEnd() && Char.isDigit(this.input, this.position); ++this.position) {
                    x = x * 10L + (long) this.input.charAt(this.position) - 48L;
                    if (x > 2147483647L) {
                        this.setError(2);
                        break;
                    }

                    ++cnt;
                }

                if (!optional && cnt == 0) {
                    this.setError(1);
                }

                return (int) x;
            }
        }

        /**
         * Only the first error is kept, so a later format error cannot replace an earlier overflow
         * or the reverse.
         */
        private void setError(int errorCode) {
            if (this.errorState == 0) {
                this.errorState = errorCode;
            }

        }

        // noThrow: report a failure by returning false instead of throwing
        private boolean validateTime(int hours, int minutes, int seconds, boolean noThrow) {
            if (this.errorState != 2 && hours <= 23 && minutes <= 59 && seconds <= 59) {
                if (this.errorState == 1) {
                    if (!noThrow) {
                        throw new FormatException("Invalid format for TimeSpan.Parse.");
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            } else if (!noThrow) {
                throw new OverflowException("Invalid time data.");
            } else {
                return false;
            }
        }

        private boolean parseNegative() {
            boolean isNegative;
            // 45 is '-'; the sign is optional and consumed only at the current position.
            if (!this.atEnd() && this.input.charAt(this.position) == 45) {
                ++this.position;
                isNegative = true;
            } else {
                isNegative = false;
            }

            return isNegative;
        }

        private void skipWhitespace() {
            while (!this.atEnd() && Char.isWhiteSpace(this.input, this.position)) {
                ++this.position;
            }

        }

        /**
         * 58 is ':'. At end of input nothing happens even when the colon is required, so shorter
         * forms such as "12" still parse.
         */
        private void parseColon(boolean optional) {
            if (!this.atEnd()) {
                if (this.input.charAt(this.position) == 58) {
                    ++this.position;
                } else if (!optional) {
                    this.setError(1);
                }
            }

        }

        /**
         * 46 is '.'; returns whether one was consumed.
         */
        private boolean parseDot() {
            if (this.atEnd()) {
                return false;
            } else {
                if (this.input.charAt(this.position) == 46) {
                    ++this.position;
                    return true;
                } else {
                    return false;
                }
            }
        }

        /**
         * Converts up to seven fraction digits straight to ticks: the first digit weighs
         * 1,000,000, the next 100,000 and so on. For example ".25" gives 2,500,000 ticks (0.25 s).
         * An eighth digit is left unread and later fails the end-of-input check.
         */
        private long parseFraction() {
            boolean isInt = false;
            long mulBase = 1000000L;
            long frac = 0L;

            while (mulBase > 0L && !this.atEnd() && Char.isDigit(this.input, this.position)) {
                isInt = true;
                frac += (long) (this.input.charAt(this.position) - 48) * mulBase;
                ++this.position;
                mulBase /= 10L;
            }

            if (!isInt) {
                this.setError(1);
            }

            return frac;
        }

        public boolean atEnd() {
            return this.position >= this.length;
        }

        /**
         * out[0] is first reset to zero in place, so a failed parse leaves it zero; a successful
         * one replaces out[0] with a new instance. Example: "1.02:30:15.5" gives d=1, h=2, m=30,
         * s=15 and frac 5,000,000, for 954,150,000,000 + 5,000,000 = 954,155,000,000 ticks.
         */
        public boolean parseInto(boolean noThrow, TimeSpan[] out) {
            Zero.copyTo(out[0]);
            this.skipWhitespace();
            boolean isNegative = this.parseNegative();
            int first = this.parseNumber(false);
            long frac = 0L;
            int d;
            int h;
            // "d.h..." gives days and hours; a lone number is days, otherwise the first number is hours
            if (this.parseDot()) {
                // After "d." the hour number is optional, so "1.5" reads as one day and five
                // hours.
                h = this.parseNumber(true);
                d = first;
            } else if (!this.atEnd()) {
                d = 0;
                h = first;
            } else {
                h = 0;
                d = first;
            }

            // Required colon: any other character here records a format error.
            this.parseColon(false);
            // Seconds are read only if digits for minutes were consumed after the colon; otherwise
            // they stay 0.
            int posBeforeColon = this.position;
            int m = this.parseNumber(true);
            int s;
            if (posBeforeColon < this.position) {
                this.parseColon(true);
                s = this.parseNumber(true);
            } else {
                s = 0;
            }

            // A fraction is accepted only after a dot that follows the seconds.
            if (this.parseDot()) {
                frac = this.parseFraction();
            }

            this.skipWhitespace();
            // Any trailing non-whitespace character is a format error, caught by validateTime.
            if (!this.atEnd()) {
                this.setError(1);
            }

            boolean ok = this.validateTime(h, m, s, noThrow);
            if (!ok) {
                return false;
            } else {
                long ticks = 0L;
                long[] buf1 = new long[]{ticks};
                // Called in non-throwing mode, so a day total that overflows long makes parseInto
                // return false in either mode.
                boolean overflow = !TimeSpan.buildTicks(d, h, m, s, 0, false, buf1);
                ticks = buf1[0];
                if (overflow) {
                    return false;
                } else {
                    BigInteger fracBig = BigInteger.valueOf(frac);
                    BigInteger ticksBig = BigInteger.valueOf(ticks);
                    BigInteger valBig;
                    // The sign covers both the whole-second ticks and the fraction, so
                    // "-0:00:00.5" gives -5,000,000 ticks.
                    if (isNegative) {
                        valBig = ticksBig.negate().subtract(fracBig);
                    } else {
                        valBig = ticksBig.add(fracBig);
                    }

                    if (valBig.compareTo(BigInteger.valueOf(9223372036854775807L)) <= 0 && valBig.compareTo(BigInteger.valueOf(-9223372036854775808L)) >= 0) {
                        long val = valBig.longValue();
                        out[0] = new TimeSpan(val);
                        return true;
                    } else if (!noThrow) {
                        throw new OverflowException();
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Alias of notEqual.
     */
    public static boolean notEquals(TimeSpan t1, TimeSpan t2) { return notEqual(t1, t2); }
}
