/*
 * Reads CPU details from Linux sysfs and procfs text files and answers with the trimmed text or
 * "N/A". The three frequency getters each read the first line of one file under cpu0's cpufreq
 * directory. getCpuName scans /proc/cpuinfo.
 */
package com.zero.tools;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * CPU figures of cpu0 and the CPU's name; whatever can't be read gives "N/A".
 */
public class CpuManager {

	private static final String CPU_FREQ_DIR = "/sys/devices/system/cpu/cpu0/cpufreq/";

	// 最大频率(KHz)
	public static String getMaxCpuFreq()
	{
		return readFirstLine(CPU_FREQ_DIR + "cpuinfo_max_freq");
	}

	// 最小频率(KHz)
	public static String getMinCpuFreq()
	{
		return readFirstLine(CPU_FREQ_DIR + "cpuinfo_min_freq");
	}

	// 当前频率(KHz)
	public static String getCurCpuFreq()
	{
		return readFirstLine(CPU_FREQ_DIR + "scaling_cur_freq");
	}

	// CPU名字: /proc/cpuinfo 的 Hardware 行，没有时取 model name 行
	public static String getCpuName()
	{
		String modelName = "N/A";
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// The limit of 2 keeps colons inside the value, e.g. "model name : A:B" gives
				// "A:B".
				String[] pair = line.split(":", 2);
				if (pair.length < 2)
					continue;
				String key = pair[0].trim();
				if (key.equals("Hardware"))
					return pair[1].trim();
				// Only the first model name line is kept. A Hardware line found anywhere still
				// wins, e.g. "model name: M" followed by "Hardware: X" returns X.
				if (key.equals("model name") && modelName.equals("N/A"))
					modelName = pair[1].trim();
			}
		} catch (Exception e) {
		}
		return modelName;
	}

	private static String readFirstLine(String path)
	{
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			String line = reader.readLine();
			// An empty file gives "N/A", and so does any read error, including a missing file.
			return line == null ? "N/A" : line.trim();
		} catch (Exception e) {
			return "N/A";
		}
	}
}
