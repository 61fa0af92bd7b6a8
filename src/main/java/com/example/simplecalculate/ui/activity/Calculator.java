/*
 * Builds a parser for the expression text, adds six TrigFunction instances and a postfix "!"
 * operator, and in bit mode adds the integer operators ~ << >> & # |. It then evaluates to a
 * double, rejects NaN or infinite values, and formats the value as a long, a Fraction or a rounded
 * decimal, depending on the flags. The formatted text is stored in result and returned.
 * BitOperator does the arithmetic for every operator added here, and format is public and static,
 * so it can be called on its own.
 */
package com.example.simplecalculate.ui.activity;

import app.expression.ExpressionParser;
import app.math.fraction.Fraction;

import net.objecthunter.exp4j.operator.Operator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Map;

/**
 * Evaluates the calculator's expression text through the project's expression parser: degree trig (TrigFunction),
 * postfix factorial, and in bit-operation mode the integer operators & | # (xor) ~ (not) << >>. Keeps the last result.
 */
public final class Calculator {
    /** The last result as shown, "" before the first calculation. */
    public String result = "";

    public String evaluate(String expression, boolean bitMode, boolean fractionMode) {
        ExpressionParser parser = new ExpressionParser(expression);
        parser.addFunctions(new TrigFunction("sin", 1), new TrigFunction("cos", 0), new TrigFunction("tan", 6),
                new TrigFunction("asin", 4), new TrigFunction("acos", 3), new TrigFunction("atan", 2));
        @SuppressWarnings("unchecked")
        Map<String, Operator> operators = (Map<String, Operator>) parser.variables;
        // Its precedence is above power, so 2^3! reads as 2^(3!) = 2^6 = 64.
        operators.put("!", new BitOperator("!", 1, true, Operator.PRECEDENCE_POWER + 1));
        if (bitMode) {
            operators.put("~", new BitOperator("~", 1, false, Operator.PRECEDENCE_UNARY_MINUS));
            // The precedences run from shifts to & to # to |, all below addition. So 1+1<<2 is
            // (1+1)<<2 = 8, and 6|1&3 is 6|(1&3) = 7.
            operators.put("<<", new BitOperator("<<", 2, true, Operator.PRECEDENCE_ADDITION - 100));
            operators.put(">>", new BitOperator(">>", 2, true, Operator.PRECEDENCE_ADDITION - 100));
            operators.put("&", new BitOperator("&", 2, true, Operator.PRECEDENCE_ADDITION - 200));
            operators.put("#", new BitOperator("#", 2, true, Operator.PRECEDENCE_ADDITION - 300));
            operators.put("|", new BitOperator("|", 2, true, Operator.PRECEDENCE_ADDITION - 400));
        }
        double value = parser.parseExpression().evaluate();
        // Callers catch RuntimeException, so this error ends up with the other parse and operator
        // errors.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new ArithmeticException("No finite result");
        }
        if (bitMode) {
            // The cast drops any fraction toward zero, so 7.9 becomes "7".
            result = String.valueOf((long) value);
        } else if (fractionMode) {
            result = new Fraction(value).toString();
        } else {
            result = format(value);
        }
        return result;
    }

    /** Twelve significant digits, no trailing zeros: 0.1+0.2 gives "0.3". */
    public static String format(double value) {
        // new BigDecimal(double) takes the exact binary value. For 0.1+0.2 that is
        // 0.3000000000000000444…; it rounds to 0.300000000000 and strips to 0.3.
        BigDecimal decimal = new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros();
        // Zero returns "0" whatever scale the rounding left.
        if (decimal.signum() == 0) {
            return "0";
        }
        double magnitude = Math.abs(value);
        // Very large or very small magnitudes keep BigDecimal's exponent form, for example 1e20
        // gives "1E+20". Values in between print plainly, for example 123.5.
        return magnitude >= 1e15 || magnitude < 1e-9 ? decimal.toString() : decimal.toPlainString();
    }

    /** Factorial and the integer bit operators. */
    static final class BitOperator extends Operator {
        BitOperator(String symbol, int operands, boolean leftAssociative, int precedence) {
            super(symbol, operands, leftAssociative, precedence);
        }

        @Override
        public double apply(double... args) {
            switch (getSymbol()) {
                case "!":
                    // The limit is 170 because 171! is larger than Double.MAX_VALUE. Non-whole
                    // values such as 2.5 are rejected.
                    if (args[0] < 0 || args[0] > 170 || args[0] != Math.rint(args[0])) {
                        throw new IllegalArgumentException("Factorial needs a whole number from 0 to 170");
                    }
                    double product = 1;
                    // Multiplies 2 up to n, so 5 gives 2·3·4·5 = 120. For 0 and 1 the loop never
                    // runs and the result is 1.
                    for (int i = 2; i <= args[0]; i++) {
                        product *= i;
                    }
                    return product;
                case "~":
                    // Operands are cast to long, so any fraction part is dropped before the bit
                    // operation.
                    return ~(long) args[0];
                case "<<":
                    return (long) args[0] << (long) args[1];
                case ">>":
                    return (long) args[0] >> (long) args[1];
                case "&":
                    return (long) args[0] & (long) args[1];
                case "#":
                    return (long) args[0] ^ (long) args[1];
                // The only symbol left in this switch is "|".
                default:
                    return (long) args[0] | (long) args[1];
            }
        }
    }
}
