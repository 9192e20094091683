/*
 * Parses and holds a length of time written as a whole count and an optional unit, such as "24 d",
 * keeping the count and a Units constant that maps to a java.util.concurrent.TimeUnit. The string
 * constructor upper-cases and trims the text, matches it, parses the count and passes the unit
 * text to setUnits, turning any failure into a logged ConfigurationException. equals, compareTo
 * and hashCode all judge the length described, so "60 S" equals "1 M".
 */
package oracle.security.am.admin.config.model;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.resource.LoggingMessageKeys;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;

/**
 * Represents an interval of time.
 * A unit of time is represented as "<integer> <time unit>". For example, 
 *   24 d
 *    0 ms
 *    1 m
 */
public class TimeInterval<E> implements Comparable<E>, Serializable {
    
    private static final Logger logger =
            Logger.getLogger("oracle.oam.config", LoggingResourceBundle.class.getName());

    private static final String CLASS = TimeInterval.class.getName();
    /**
     * Group 1 is the run of digits and group 2 the unit text after optional whitespace; matches()
     * needs the whole string to fit, so "-5 s", "1.5 s" or "5 s x" are rejected.
     */
    static private final Pattern pattern = Pattern.compile("(\\d+)\\s*([a-zA-z]*)");
    private long interval;
    private Units unit;

    /**
     * Leaves unit null, so setUnits must be called before getUnits, getTimeUnit,
     * getInterval(Units), compareTo or hashCode, each of which reads the unit.
     */
    public TimeInterval() {
    }

    public TimeInterval(final String duration) {
        final Matcher m = pattern.matcher(duration.toUpperCase().trim());
        if (m.matches()) {
            String unitsStr;
            try {
                // parseLong throws for a count beyond Long.MAX_VALUE, and Units.valueOf in
                // setUnits throws for an unknown unit such as "W"; both become the same
                // ConfigurationException with the cause kept.
                interval = Long.parseLong(m.group(1));
                unitsStr = m.group(2);
                setUnits(unitsStr);
            } catch (Exception e) {
                String msg = MessageFormat.format(LoggingResourceBundle.get(LoggingMessageKeys.INVALID_TIME_INTERVAL),
                        new Object[] {duration});
                RuntimeException re = new ConfigurationException(msg, e);
                logger.throwing(CLASS, "init", re);
                throw re;
            }            
        } else {
            // Reached when the text does not fit the pattern at all, for example "abc"; no cause
            // is attached.
            String msg = MessageFormat.format(LoggingResourceBundle.get(LoggingMessageKeys.INVALID_TIME_INTERVAL),
                    new Object[] {duration});
            RuntimeException e = new ConfigurationException(msg);
            logger.throwing(CLASS, "init", e);
            throw e;
        }
    }

    @Override
    public String toString() {
        return "" + interval + " " + getUnits();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof TimeInterval) {
            return 0 == compareTo((E) obj);
        } else {
            return false;
        }
    }
    
    public void setInterval(final long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return this.interval;
    }
    
    /**
     * TimeUnit.convert truncates toward a coarser unit and saturates at the long limits on
     * overflow: 90 S asked for in M gives 1, and 2 D in MS gives 172800000.
     */
    public long getInterval(Units toUnits) {
        return toUnits.getTimeUnit().convert(interval, unit.getTimeUnit());
    }

    public void setUnits(final String unit) {
        // A null or blank unit defaults to minutes, so "5" parses as 5 M; other text must equal an
        // enum name once upper-cased.
        this.unit = (unit != null && unit.trim().length() > 0) ? 
                Units.valueOf(unit.toUpperCase().trim()) : Units.M;
    }

    public String getUnits() {
        return this.unit.toString();
    }

    public TimeUnit getTimeUnit() {
        return this.unit.getTimeUnit();
    }

    @Override
    public int compareTo(final E o) {
        // Any argument that is not a TimeInterval throws ClassCastException here; the other unit
        // is recovered from its name through Units.valueOf.
        TimeInterval ti = ((TimeInterval)o);
        TimeUnit otherTimeUnits = Units.valueOf(ti.getUnits()).getTimeUnit();
        TimeUnit myTimeUnit = unit.getTimeUnit();            
        
        // The value held in the coarser unit is converted down to the finer unit so that no
        // precision is lost: 1 M against 30 S compares 60 with 30 and returns 1.
        if (myTimeUnit.compareTo(otherTimeUnits) > 0) {
            return Long.compare(otherTimeUnits.convert(interval, myTimeUnit), ti.getInterval());
        } else {
            return Long.compare(interval, myTimeUnit.convert(ti.getInterval(), otherTimeUnits));
        } 
    }

    @Override
    public int hashCode() {
        // Hashes the length in milliseconds, so "60 S" and "1 M", which equals reports as equal,
        // hash alike.
        return Long.hashCode(TimeUnit.MILLISECONDS.convert(interval, unit.getTimeUnit()));
    }

    public enum Units {
        MS(TimeUnit.MILLISECONDS),
        S(TimeUnit.SECONDS),
        M(TimeUnit.MINUTES),
        H(TimeUnit.HOURS),
        D(TimeUnit.DAYS);

        private final TimeUnit timeUnit;
        
        private Units(final TimeUnit u) {
            this.timeUnit = u;
        }
        
        public TimeUnit getTimeUnit() {
            return timeUnit;
        }
    }
}
