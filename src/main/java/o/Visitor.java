/*
 * Visitor with thirteen visit methods, one per spec or status type. Each method takes the visited
 * object and a caller-supplied argument of type D and returns R, so one implementation defines a
 * single operation across all of these types.
 */
package o;

public interface Visitor<R, D> {
  R visitController(SplitController splitController, D d);
  
  R visitHorizontal(HorizontalSpec horizontalSpec, D d);
  
  R visitLong(LongSpec longSpec, D d);
  
  R visitMedian(MedianSpec medianSpec, D d);
  
  R visitMod(ModSpec modSpec, D d);
  
  R visitQuantileScale(QuantileScale quantileScale, D d);
  
  R visitQuantileScaleIndex(QuantileScaleIndex quantileScaleIndex, D d);
  
  R visitQuartiles(QuartileSpec quartileSpec, D d);
  
  R visitScale(ScaleSpec scaleSpec, D d);
  
  R visitStandardDeviation(StandardDeviationSpec standardDeviationSpec, D d);
  
  R visitStats(StatsSpec statsSpec, D d);
  
  R visitTaskStatus(TaskStatus taskStatus, D d);
  
  R visitVariance(VarianceSpec varianceSpec, D d);
}
