package com.bellatia.tailwind;

/**
 * {@link #print()} labels {@code release} as this library's version and {@code product} as the supported product version.
 */
public class Version {

	public static final String release = "1.0.2";

	public static final String product = "3.4";

	/**
	 * Prints the version information for the Bellatia TailwindLib framework.
	 * Outputs both the current release version and the supported product version
	 * to standard output.
	 */
	public static void print() {
    System.out.println(String.format("Bellatia TailwindLib Version %s", release));
    System.out.println(String.format("Supported Product Version %s", product));
	}
}
