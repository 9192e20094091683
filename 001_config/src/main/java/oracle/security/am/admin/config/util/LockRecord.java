/*
 * Records a lock held on a named component: a reference, an optional node id, and a version and
 * time carried only as data. Equality, hashing and ordering use componentName, reference and
 * nodeid alone, so two records that differ only in version or time are equal and sort together.
 */
package oracle.security.am.admin.config.util;

import java.io.Serializable;
import java.util.Date;

public class LockRecord implements Serializable, Comparable {
	private static final long serialVersionUID = 1L;
	private static final String SEP = "|";

	private String componentName;
	private String reference;
	private Serializable version;
	private Date time;
	private String nodeid;

	public LockRecord() {
		this("config");
	}

	public LockRecord(String name) {
		this.componentName = name;
	}

	public String getComponentName() {
		return componentName;
	}

	/**
	 * A Comparable that is not also Serializable is silently dropped, and the earlier version,
	 * possibly null, stays in place.
	 */
	public void setVersion(Comparable version) {
		if (version instanceof Serializable)
			this.version = (Serializable) version;
	}

	public Comparable getVersion() {
		return (Comparable) version;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public Date getTime() {
		return time;
	}

	public void setNodeid(String nodeid) {
		this.nodeid = nodeid;
	}

	public String getNodeid() {
		return nodeid;
	}

	@Override
	public String toString() {
		return componentName + SEP + version + SEP + time + SEP + reference
				+ SEP + nodeid;
	}

	@Override
	public int hashCode() {
		// componentName and reference are dereferenced directly here and in equals and compareTo,
		// so both must be non-null first; a null nodeid counts as 0.
		return componentName.hashCode() + reference.hashCode()
				+ ((nodeid == null) ? 0 : nodeid.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof LockRecord) {
			LockRecord other = (LockRecord) obj;

			if (componentName.equals(other.getComponentName())
					&& reference.equals(other.getReference())) {
				if (nodeid == null) {
					if (other.getNodeid() == null) {
						return true;
					}
				} else if (nodeid != null && other.getNodeid() != null
						&& nodeid.equals(other.getNodeid()))
					return true;
			}
		}

		return false;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getReference() {
		return reference;
	}

	@Override
	public int compareTo(Object o) {
		LockRecord other = (LockRecord) o;
		int value = componentName.compareTo(other.getComponentName());

		if (value != 0)
			return value;

		value = reference.compareTo(other.getReference());
		if (value != 0)
			return value;

		// A null nodeid sorts before any non-null one, in line with equals, which treats two null
		// node ids as equal.
		if (nodeid == null) {
			if (other.getNodeid() == null) {
				return 0;
			} else {
				return -1;
			}
		} else {
			if (other.getNodeid() == null)
				return 1;
			else
				return nodeid.compareTo(other.getNodeid());
		}
	}

}
