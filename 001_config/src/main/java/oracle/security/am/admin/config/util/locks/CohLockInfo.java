/*
 * Serializable value stored under each lock key, holding the owner's name and an absolute expiry
 * time in milliseconds, where any value below 1 means the entry never expires. Equality and hash
 * code use only the owner, so the owner must be non-null for both.
 */
package oracle.security.am.admin.config.util.locks;

import java.io.Serializable;

public class CohLockInfo implements Serializable
{

	private static final long	serialVersionUID	= 1L;

	private String				owner;

	private long				expiry;

	public CohLockInfo()
	{
	}

	public CohLockInfo(final String owner,
			final long expiry)
	{
		this.owner = owner;
		this.expiry = expiry;
	}

	public void setOwner(final String owner)
	{
		this.owner = owner;
	}

	public String getOwner()
	{
		return owner;
	}

	public void setExpiry(final long expiry)
	{
		this.expiry = expiry;
	}

	public long getExpiry()
	{
		return expiry;
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (obj instanceof CohLockInfo)
		{
			return ((CohLockInfo) obj).getOwner().equals(owner);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return owner.hashCode();
	}

	@Override
	public String toString()
	{
		return CohLockInfo.class.getName() + owner + expiry;
	}

	/**
	 * Any two non-positive values count as the same; for example, 0 and -5 both mean no expiry.
	 */
	public boolean isExpirySame(final long expiry)
	{
		if (expiry < 1 && this.expiry < 1)
		{
			return true;
		}
		return expiry == this.expiry;
	}

	public boolean isExpired(final long currentTime)
	{
		if (expiry < 1)
		{
			return false;
		}
		return currentTime > expiry;
	}

}
