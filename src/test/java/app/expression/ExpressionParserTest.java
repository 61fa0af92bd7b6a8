/*
 * Evaluates arithmetic text through ExpressionParser and checks the results, the errors, and
 * degree-based trig functions added to a parser; parseExpression builds the expression and
 * evaluate computes it.
 */
package app.expression;

import static org.junit.Assert.assertEquals;

import com.example.simplecalculate.ui.activity.TrigFunction;

import org.junit.Test;

public class ExpressionParserTest {

    private static double eval(String text) {
        return new ExpressionParser(text).parseExpression().evaluate();
    }

    @Test
    public void evaluatesBracketsFunctionsAndConstants() {
        assertEquals(10.0, eval("2*(3+4)-sqrt(16)"), 1e-12);
        // "2*-3" shows that a unary minus is accepted right after an operator, giving -6.
        assertEquals(-6.0, eval("2*-3"), 1e-12);
        // "2π" has no operator between the number and the constant, yet it must multiply them.
        assertEquals(2 * Math.PI, eval("2π"), 1e-12);
        assertEquals(Math.E + 1.61803398874, eval("e+φ"), 1e-12);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unclosedBracketIsRefused() {
        eval("2*(3+4");
    }

    @Test(expected = IllegalArgumentException.class)
    public void missingOperandIsRefused() {
        eval("2*");
    }

    @Test
    public void trigFunctionsWorkInDegrees() {
        ExpressionParser parser = new ExpressionParser("sind(30)+cosd(60)+atand(1)");
        parser.addFunctions(new TrigFunction("sind", 1), new TrigFunction("cosd", 0), new TrigFunction("atand", 2));
        // 0.5 from sind(30), plus 0.5 from cosd(60), plus 45 from atand(1) gives 46, which holds
        // only if the added functions take and return degrees.
        assertEquals(1.0 + 45.0, parser.parseExpression().evaluate(), 1e-9);
        // tand(90) must be exactly infinite, since a delta of 0 admits no large finite value.
        assertEquals(Double.POSITIVE_INFINITY, new TrigFunction("tand", 6).apply(90), 0);
    }
}
