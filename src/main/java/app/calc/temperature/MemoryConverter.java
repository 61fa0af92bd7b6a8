package app.calc.temperature;

/** Data size (menu MEMORY) converter; each factor is the unit's size in the first unit. */
public class MemoryConverter extends UnitConverterFragment {
    public MemoryConverter() {
        super(4, new String[]{"B", "bit", "KB", "MB", "GB", "TB", "PB"},
                new double[]{1.0, 0.125, 1024.0, 1048576.0, 1073741824.0, 1099511627776.0, 1125899906842624.0});
    }
}
