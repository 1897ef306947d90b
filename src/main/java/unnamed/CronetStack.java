/*
 * Request stack labelled type_cronet. Its meta comes from a NetworkProbeResult, and its start and
 * end ranges are the same CronetMetrics object. CronetMetrics keeps start and end times in plain
 * fields, and only the end time has a setter.
 */
package unnamed;

public class CronetStack extends RequestStack {
	public AbstractTimeRange metrics = new CronetMetrics();
	public NetworkProbeResult timer = new NetworkProbeResult();
	
	@Override
	public SessionInfo.Meta getMeta() {
		return timer;
	}
	
	@Override
	public SessionInfo.TimeRange getStartRange() {
		return metrics;
	}
	
	@Override
	public SessionInfo.TimeRange getEndRange() {
		return metrics;
	}
	
	@Override
	public String getLabel() {
		return "type_cronet";
	}
	
	static class CronetMetrics extends AbstractTimeRange {
		public long startTime;
		public long endTime;
		
		public CronetMetrics() {}
		
		@Override
		public void setEndTime(long time) {
			endTime = time;
		}
		
		@Override
		public long getEndTime() {
			return endTime;
		}
		
		@Override
		public long getStartTime() {
			return startTime;
		}
	}
}
