package stats;

import app.AppState;

import java.io.Serializable;

import math.Numbers;

import statistics.Accumulator;

/**
 * Holds the running sum and count fed by addValue. evaluate uses only the array passed to it and
 * never reads or changes these fields.
 */
public final class SumAccumulator extends Accumulator implements Serializable {

  public double sum = 0;
  public int count = 0;

  @Override
  public double evaluate(final double[] values, final int size) {
    double total;
    if (AppState.isValidRange(values, 0, size, true)) {
      total = 0.0;
      for (int i = 0; i < size; i++) {
        total += Numbers.normalize(values[i], null);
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
  public long getCount() {
    return count;
  }

  @Override
  public double getSum() {
    return sum;
  }

  @Override
  public void addValue(double v) {
    // Each value passes through normalize before it is added, as it does in evaluate.
    sum = Numbers.normalize(v, null) + sum;
    count++;
  }
}
