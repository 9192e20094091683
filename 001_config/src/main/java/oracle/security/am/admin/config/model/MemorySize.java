package oracle.security.am.admin.config.model;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;

/**
 * An Impl Class which is responsible for reading <MemorySize> tag from OAM
 * configuration and translate into objects of MemorySize.
 *
 * The Memory Size can be represented in B, KB, MB, GB, TB. This class
 * encapsulates the functionality to convert Memory Size between different units.
 * Also does unit validation.
 *
 * Notes:
 * It considers only upto three digits after the decimal.
 * The size is stored internally in bytes.
 *
 * compareTo(Object) is consistent with equals(Object).
 */
public class MemorySize<E> implements Comparable<E>, Serializable {
    /** class name for logging. */
    private static final Logger logger =
        Logger.getLogger("oracle.oam.config", LoggingResourceBundle.class.getName());

    /** Class name. */
    private static final String CLASS = MemorySize.class.getName();

    /** matches strings of the form \d*.\d[a-z]*+ (e.g. 2.34GB,500mb). */
    private static final Pattern pattern = Pattern.compile("(\\d+\\.*\\d*)\\s*([a-zA-z]*)");

    /** To store Memory Size internally in bytes. */
    private long memorySizeInBytes;

    /** Unit is of type Enum (B, KB, MB, GB, TB). */
    private Unit unit;

    /**
     * Constructor accepting the memory quota String as input.
     *
     * @param memorySize Memory size value in String format, in one of
     *        the acceptable Units..
     */
    public MemorySize(final String memorySize) {
        final String METHOD = "INIT";

        // The text is upper-cased first, so "500mb" and "500MB" are read the same way.
        Matcher m = MemorySize.pattern.matcher(memorySize.toUpperCase().trim());
        if (m.matches()) {
            try {
                String unitsStr = m.group(2);
                // The unit is set before the size, because the byte conversion below multiplies by
                // this.unit; an unknown unit throws IllegalArgumentException and is wrapped.
                setUnits(unitsStr);
                double memSize = processMemorySizeInput(m.group(1));
                // The fraction is dropped when casting to long; for example, "1.5KB" gives 1.5 *
                // 1024 = 1536 bytes.
                this.memorySizeInBytes = (long) (memSize * this.unit.getBytes());
            } catch(Exception e) {
               throwRuntimeException(memorySize, METHOD, e);
            }
        } else {
            // Text that does not match the pattern, such as ".5GB" or "", throws a
            // ConfigurationException.
            throwRuntimeException(memorySize, METHOD, null);
        }
    }

    /**
     * Converts the memory size values to specified Unit.
     * Will return the value after rounding off to three decimal positions
     * if size is not a whole number.
     * @param unit The target unit to which the result is converted
     * @return The MemorySize in the given unit.
     */
    public double getMemorySizeAs(final Unit unit) {
        final int SIG_DIGITS = 3;
        // For example, 1536 bytes as MB is 1536 / 1048576 = 0.00146..., which rounds to 0.001.
        return roundOffDecimals((double) this.memorySizeInBytes / unit.getBytes(), SIG_DIGITS);
    }

    /**
     * To round off the input value to the specfied number of
     * decimal places.
     * @param value to round off
     * @param decimalSpaces integer number of decimal places.
     * @return rounded off value.
     */
     private static double roundOffDecimals(final double value, final int decimalSpaces) {
        double temp = value;
        temp *= Math.pow(10, decimalSpaces);
        // Math.round rounds half up at the scaled value, so 1.2345 rounded to three places gives
        // 1.235 (subject to binary double error).
        temp = Math.round(temp);
        temp /= Math.pow(10, decimalSpaces);
        return temp;
    }

    /**
     * This is called by only the constructor versions which
     * take a size in the form of a string with unit text.
     * @param decimalMemorySize The String received from OAM configuration for
     * MemorySize.
     * @return A double value equivalent to the input memorySize.
     */
    private static double processMemorySizeInput(final String decimalMemorySize) {
        final int SIG_DIGITS = 3;
        double value = Double.parseDouble(decimalMemorySize);
        // The input is rounded to three decimals before it is converted to bytes, so "1.0004GB"
        // becomes 1.0 GB.
        return roundOffDecimals(value,SIG_DIGITS);
    }

    /**
     * Common method to throw RunTime exception.
     * @param parameter MemorySize
     * @param methodName Name of the method invoking this
     * @param wrappedException Exception to wrap if required
     */
    private void throwRuntimeException(final String parameter,
                                       final String methodName,
                                       final Throwable wrappedException) {
        String msg = MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08068"), new Object[] {parameter});
        RuntimeException e;

        if (wrappedException == null) {
            e = new ConfigurationException(msg);
        } else {
            e = new ConfigurationException(msg, wrappedException);
        }

        logger.throwing(CLASS, methodName, e);
        // Always throws and never returns normally, so the callers treat it as the end of the
        // constructor.
        throw e;
    }

    /**
     * Convenience method to provide the textual representation of the
     * received Object.
     * @return a string representation of this object
     * in the format -> <MemorySize in chosen unit> <Unit>.
     * example, 1.234MB , 2.33GB
     */
    @Override
    public String toString() {
        DecimalFormat df;

        // Bytes are printed with no decimals, and other units with up to three.
        if (getUnit().toString().equals(Unit.B.toString())) {
            // The next line is intentional. We need to ignore decimal in case of Bytes
            df = new DecimalFormat("#");
        } else {
            df = new DecimalFormat("#.###");
        }

        return "" + df.format(getMemorySizeAs(getUnit())) + getUnit().toString();
    }

    /**
     * Compares objects.
     * @param obj the object with which to be compared with.
     * @return true if both objects are equal, false otherwise.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof MemorySize) {
            // Equality goes through compareTo on rounded byte counts, so two sizes with the same
            // byte count are equal whatever their units.
            return 0 == compareTo((E)obj);
        }
        return false;
    }

    /**
     * Setter for MemorySize.
     * @param memorySize quantity xpressed as amount of Memory.
     * @param unit The unit in which the size is being expressed.
     */
    public void setMemorySize(final long memorySize, final Unit unit) {
        // No overflow check is made; a large count times the TB factor wraps silently around the
        // long range.
        this.memorySizeInBytes = memorySize * unit.getBytes();
        this.unit = unit;
    }

    /**
     * Set the units for MemorySize.
     * @param unit Units in which the MemorySize is expressed.
     */
    public void setUnits(final String unit) {
        // A null or blank unit defaults to MB, so "512" means 512 MB.
        this.unit = unit != null && unit.trim().length() > 0
                            ? Unit.valueOf(unit.toUpperCase().trim())
                            : Unit.MB;
    }

    /**
     * Getter for Units.
     * @return Units
     */
    public Unit getUnit() {
        return unit;
    }

    /**
     * Getter for the memory size in bytes.
     * @return The memory size in bytes.
     *
     */
    public long getSizeAsBytes() {
        return this.memorySizeInBytes;
    }

    /**
     * Compares this object with the specified object for order.
     * Returns a negative integer, zero, or a positive integer
     * as this object is less than, equal to, or greater than the specified object.
     * @param o the Object to be compared.
     * @return a negative integer, zero, or a positive integer as this object
     * is less than, equal to, or greater than the specified object.
     */
    @Override
    public int compareTo(final E o) {
        MemorySize otherMemorySize = (MemorySize) o;
        // Compared as doubles in bytes, so whole byte counts compare exactly up to 2^53.
        Double totalBytes1 = getMemorySizeAs(Unit.B);
        Double totalBytes2 = otherMemorySize.getMemorySizeAs(Unit.B);

        return totalBytes1.compareTo(totalBytes2);
    }

    /**
     * override hashCode as this class implements compareTo.
     *
     * @return hashCode computed on memoryInBytes, consistent with equals
     */
    @Override
    public int hashCode() {
        // Hashes the byte count, the same value equals compares, so equal sizes give equal hash
        // codes.
        return new Double(memorySizeInBytes).hashCode();
    }

    /**
     * Enum representing MemorySize units.
     *
     */
    public enum Unit {
        /** Represents bytes.*/
        B("B", 1L),
        /** Represents Kilo Bytes.*/
        KB("KB", 1024),
        /** Represents Mega Bytes.*/
        MB("MB", 1024*1024),
        /** Represents Giga Bytes.*/
        GB("GB", 1024*1024*1024),
        /** Represents Tera Bytes.*/
        TB("TB", 1024*1024*1024*1024L);

        /** unit as string. */
        private final String memorySizeUnit;
            /** Unit as bytes. */
        private final long sizeInBytes;

        /**
         * Hide instantor.
         * @param unitName unit name (KB, MB, ...etc)
         * @param sizeInBytes Size in bytes.
         */
        private Unit(final String unitName, final long sizeInBytes) {
            this.memorySizeUnit = unitName;
            this.sizeInBytes = sizeInBytes;
        }

        /**
         * getter for unit in byte.
         * @return the unit in bytes
         */
        public long getBytes() {
            return this.sizeInBytes;
        }
    }
}
