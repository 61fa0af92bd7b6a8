/*
 * Accumulates the sum of natural logarithms as a storeless statistic. increment adds log(v) to sum
 * and counts the value, getResult returns that sum, and evaluate computes the same sum over an
 * array slice without touching the stored state. For example, incrementing with e and e² gives 3.0
 * with n of 2.
 */
package stats;

import org.apache.commons.math3.stat.descriptive.AbstractStorelessUnivariateStatistic;
import org.apache.commons.math3.stat.descriptive.StorelessUnivariateStatistic;
import org.apache.commons.math3.util.FastMath;
import org.apache.commons.math3.util.MathArrays;

import java.io.Serializable;

public final class SumAccumulator extends AbstractStorelessUnivariateStatistic implements Serializable {

  public double sum = 0;
  public int count = 0;

  @Override
  public double evaluate(final double[] values, final int begin, final int size) {
    double total;
    // With allowEmpty true, an empty slice passes and yields 0.0, while bad arguments make
    // verifyValues throw.
    if (MathArrays.verifyValues(values, begin, size, true)) {
      total = 0.0;
      for (int i = begin; i < begin + size; i++) {
        total += FastMath.log(values[i]);
      }
    } else {
      total = Double.NaN;
    }
    return total;
  }

  @Override
  public void clear() {
    sum = 0;
    count = 0;
  }

  @Override
  public long getN() {
    return count;
  }

  @Override
  public double getResult() {
    return sum;
  }

  @Override
  public void increment(double v) {
    // A zero gives negative infinity and a negative value gives NaN, and either one stays in sum
    // until clear.
    sum = FastMath.log(v) + sum;
    count++;
  }

  @Override
  public StorelessUnivariateStatistic copy() {
    SumAccumulator result = new SumAccumulator();
    result.sum = sum;
    result.count = count;
    return result;
  }
}
