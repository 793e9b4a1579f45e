/*
 * Evaluates an arithmetic string by recursive descent over one shared cursor, pos. calculation
 * strips spaces and starts at sum, which reads + and - between products. product reads • and /
 * between unary terms, and unary reads a minus sign, a bracketed sum or a number. So multiply and
 * divide bind tighter than add and subtract, and equal operators group left to right. Text left
 * over when sum returns is an error, and the static stopped flag, checked on every term, lets
 * another thread end a run.
 */
package com.ixnovan.accuraterate.widget.jisuan;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.concurrent.CancellationException;

/**
 * Works out the arithmetic text the adapters and OtherUtils build: numbers (also as Double.toString
 * writes them, such as 1.0E-6), + - / and "•" for multiply, brackets and a leading minus. BigDecimal
 * keeps decimal input exact, so "(1.8•100)+32" gives 212.
 */
public class ExpressionHandler {

    // Working precision; the result is shown with 15 significant digits, so the rounding of a
    // division (such as 1/3) doesn't show.
    private static final MathContext WORK = new MathContext(34, RoundingMode.HALF_UP);
    private static final MathContext SHOWN = new MathContext(15, RoundingMode.HALF_UP);

    /**
     * volatile so a stop set on one thread is seen by a run on another; the flag is shared by all
     * runs.
     */
    private static volatile boolean stopped;

    private final String text;
    private int pos;

    private ExpressionHandler(String text) {
        this.text = text;
    }

    /**
     * Returns the result first, without trailing zeros. Text that can't be worked out (a division
     * by zero, a stray character) gives "Error" and the reason second.
     */
    public static String[] calculation(String expression) {
        // Cleared first so a stop left from an earlier run doesn't cancel this one.
        stopped = false;
        try {
            ExpressionHandler handler = new ExpressionHandler(expression.replace(" ", ""));
            BigDecimal value = handler.sum();
            // sum halts at the first character it can't use, such as the ')' in "2)" or a letter,
            // so leftover text means the input wasn't all read.
            if (handler.pos < handler.text.length()) {
                throw new IllegalArgumentException("unexpected '" + handler.text.charAt(handler.pos) + "'");
            }
            // For example, 1/3 rounds to 0.333333333333333, 212.0 strips to 212, and toPlainString
            // writes the stripped 1E+3 as 1000.
            return new String[]{value.round(SHOWN).stripTrailingZeros().toPlainString()};
        } catch (RuntimeException e) {
            // This catch also covers ArithmeticException from a division by zero,
            // NumberFormatException from text such as "1.2.3", and the CancellationException from
            // stop; String.valueOf turns a null message into "null".
            return new String[]{"Error", String.valueOf(e.getMessage())};
        }
    }

    /**
     * Abandons a calculation running on another thread; the next calculation starts afresh.
     */
    public static void stop() {
        stopped = true;
    }

    private BigDecimal sum() {
        BigDecimal value = product();
        while (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
            // Left to right: "8-2-1" is 6-1, which is 5.
            char op = text.charAt(pos++);
            BigDecimal right = product();
            value = op == '+' ? value.add(right, WORK) : value.subtract(right, WORK);
        }
        return value;
    }

    private BigDecimal product() {
        BigDecimal value = unary();
        while (pos < text.length() && (text.charAt(pos) == '•' || text.charAt(pos) == '/')) {
            char op = text.charAt(pos++);
            BigDecimal right = unary();
            // A MathContext makes divide round to 34 digits instead of throwing for a
            // non-terminating result such as 1/3; a zero divisor still throws ArithmeticException.
            value = op == '•' ? value.multiply(right, WORK) : value.divide(right, WORK);
        }
        return value;
    }

    private BigDecimal unary() {
        // Checked on every term, so even a long expression ends soon after stop.
        if (stopped) throw new CancellationException("stopped");
        if (pos < text.length() && text.charAt(pos) == '-') {
            pos++;
            // The recursion lets signs stack: "--2" is 2, "-(1+2)" is -3, and "2--3" is 5.
            return unary().negate();
        }
        if (pos < text.length() && text.charAt(pos) == '(') {
            pos++;
            BigDecimal value = sum();
            // A missing close bracket, as in "(1+2", is reported rather than accepted.
            if (pos >= text.length() || text.charAt(pos) != ')') throw new IllegalArgumentException("missing ')'");
            pos++;
            return value;
        }
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
        // An exponent is read only after at least one digit, so in "1.0E-6" the minus belongs to
        // the number and isn't taken as a subtraction.
        if (pos < text.length() && pos > start && (text.charAt(pos) == 'E' || text.charAt(pos) == 'e')) {
            pos++;
            if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '+')) pos++;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
        }
        // Nothing numeric here, as after "2+" or at the start of "•3".
        if (pos == start) throw new IllegalArgumentException("number expected at " + start);
        // BigDecimal rejects scanned text that still isn't a number, such as "1.2.3" or "1E", with
        // NumberFormatException.
        return new BigDecimal(text.substring(start, pos));
    }
}
