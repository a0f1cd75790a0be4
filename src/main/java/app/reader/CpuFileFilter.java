/*
 * The whole name must match: cpu0 and cpu12 pass, while cpufreq, cpuidle and a bare cpu fail.
 */
package app.reader;

import java.io.File;
import java.io.FileFilter;

/** Accepts the per-core folders of /sys/devices/system/cpu/ (cpu0, cpu1, ...) when the view counts cores. */
public final class CpuFileFilter implements FileFilter {
    public final BaseBookView reader;

    public CpuFileFilter(BaseBookView reader) {
        this.reader = reader;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().matches("cpu[0-9]+");
    }
}
