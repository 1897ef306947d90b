package unnamed;

public class AdReporterImpl {
}
