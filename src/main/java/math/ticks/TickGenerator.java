package math.ticks;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds tick lists for axes. The shared numberFormat is reconfigured on every call, and the same
 * instance both formats and parses, so locale separators survive the round trip.
 */
public class TickGenerator {
   public static final NumberFormat numberFormat = NumberFormat.getNumberInstance();
   
   // Builds tick values between start and end, stepped by 1, 2, 5 or 10 times a power of ten.
   public static List<Double> niceTicks(double start, double end, int count) {
      List<Double> ticks = new ArrayList<>();
      // A non-positive count returns an empty list.
      if(count <= 0) {
         return ticks;
      } else {
         numberFormat.setMaximumFractionDigits(5);
         double[] range;
         // Bounds closer than about 1e-7 yield step 0. Then 0/0 is NaN, which rounds to 0, so count
         // becomes 1 and the only tick is start.
         if(Math.abs(start - end) < 1.0000000116860974E-7D) {
            range = new double[]{start, start, 0.0D};
         } else {
            boolean descending = start > end;
            double low;
            // from here on start holds the upper bound
            if(descending) {
               low = end;
            } else {
               low = start;
               start = end;
            }

            // Example: start 0, end 97, count 5 gives a raw step of 19.4, exponent 1 and fraction
            // 1.94. That rounds up to 2, so the step is 20 and the ticks are 0, 20, 40, 60, 80.
            double step = Math.abs(low - start) / count;
            int exponent = (int)Math.floor(Math.log10(step));
            double fraction = Math.pow(10.0D, -exponent) * step;
            // Fraction lies in [1, 10); it is rounded up to 2, 5 or 10, and exactly 1 stays 1.
            if(fraction > 5.0D) {
               step = 10.0D;
            } else {
               step = fraction;
               if(fraction > 2.0D) {
                  step = 5.0D;
               } else {
                  step = fraction;
                  if(fraction > 1.0D) {
                     step = 2.0D;
                  }
               }
            }

            step *= Math.pow(10.0D, exponent);
            // The bounds are snapped with a small tolerance, since a decimal step such as 0.2 can
            // leave a quotient like 0.6 / 0.2 just below a whole number.
            double first = Math.ceil(low / step - 1.0E-9D) * step;
            double last = Math.floor(start / step + 1.0E-9D) * step;
            // A descending request runs from the upper tick down, with a negative step.
            if(descending) {
               range = new double[]{last, first, -1.0D * step};
            } else {
               range = new double[]{first, last, step};
            }
         }

         // The count is recomputed from the snapped range, so it can differ from the requested
         // count. The quotient is rounded for the same reason as the bounds.
         count = (int)Math.round((range[1] - range[0]) / range[2]) + 1;

         for(int index = 0; index < count; ++index) {
            double value = range[0] + index * range[2];

            try {
               // round to at most five fraction digits
               value = numberFormat.parse(numberFormat.format(value)).doubleValue();
            } catch (ParseException e) {
               // keep the unrounded value
            }

            ticks.add(value);
         }

         return ticks;
      }
   }
}
