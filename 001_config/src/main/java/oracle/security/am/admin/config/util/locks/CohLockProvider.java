/*
 * Provides a cluster-wide lock backed by a searchable map that a factory builds on first use from
 * a configuration naming a Coherence-based map class and a cache namespace. Each lock key maps to
 * a CohLockInfo. Lock and unlock first take the map's own per-key lock, then read and change the
 * entry, and always release the per-key lock in a finally block. An entry stays with one owner
 * until that owner unlocks it or its expiry passes; after that, any caller may take it over.
 */
package oracle.security.am.admin.config.util.locks;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.model.ClassObject;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.GenericFactory;
import oracle.security.am.foundation.map.SearchableMap;

public class CohLockProvider implements Lock
{
	private static final String	CLASS	= CohLockProvider.class.getName();

	private static final Logger	logger	= Logger.getLogger(
														"oracle.oam.config",
														LoggingResourceBundle.class
																.getName());

	/**
	 * Configuration passed to GenericFactory under the name Locks; it is built once in the
	 * constructor and read only by getMap.
	 */
	Map<String, Object>				map				= null;

	SearchableMap					searchableMap	= null;

	String							type;

	public CohLockProvider(final String namespace,
			final String type)
	{
		map = new HashMap<String, Object>();
		final Map<String, Object> dataMap = new HashMap<String, Object>();

		map.put("Locks", dataMap);
		map.put("ImplementedInterface",
				new ClassObject("oracle.security.am.foundation.map.SearchableMap"));
		dataMap.put("Class",
				new ClassObject(
						"oracle.security.am.foundation.mapimpl.coherence.CoherenceMapImpl"));
		dataMap.put("SmeCacheNamespace", namespace);
		this.type = type;
	}

	public boolean lock(final String key,
			final String owner)
	{
		return lock(key, owner, 0, 0);
	}

	/**
	 * Creates the map on the first call and returns the same instance on later calls.
	 */
	private SearchableMap getMap()
	{
		if (searchableMap == null)
		{
			searchableMap = GenericFactory.getInstance(
					"Locks", map);
		}
		return searchableMap;
	}

	public boolean unlock(final String cohKey,
			final String owner)
	{
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASS, "unlock", new Object[] { cohKey, owner });
		boolean unlockResult = false;
		// Takes the per-key map lock without waiting; if that fails, the method returns false and
		// leaves the entry untouched.
		final boolean locked = getMap().lock(cohKey);
		if (locked)
		{
			try
			{
				final Object obj = getMap().get(cohKey);
				if (obj instanceof CohLockInfo)
				{
					final CohLockInfo infoObj = (CohLockInfo) obj;
					final long currentTime = System.currentTimeMillis();
					// Only the recorded owner can remove an entry that has not expired; an expired
					// entry stays in place and the method returns false.
					if (infoObj.getOwner().equals(owner)
							&& !infoObj.isExpired(currentTime))
					{
						getMap().remove(cohKey);
						unlockResult = true;
					}
				}
			}
			finally
			{
				getMap().unlock(cohKey);
			}
		}
		logger.exiting(CLASS, "unlock", unlockResult);
		return unlockResult;
	}

	public boolean lock(final String key,
			final String owner,
			final long wait)
	{
		return lock(key, owner, wait, 0);
	}

	public boolean lock(final String cohKey,
			final String owner,
			final long wait,
			final long expiry)
	{
		final long startTime;
		boolean lockResult = false;
		boolean firstPass = true;
		long currentTime = System.currentTimeMillis();
		startTime = currentTime;
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASS, "lock", new Object[] { cohKey, owner, wait,
					expiry, currentTime });

		// With wait 0 the loop runs once. Otherwise it retries until the lock is taken or wait ms
		// have passed since the start, sleeping 1 ms between passes and a further 5 ms after a
		// failed map lock.
		do
		{
			if (!firstPass)
			{
				sleep(1);
			}
			firstPass = false;
			final boolean locked = getMap().lock(cohKey, wait);
			if (locked)
			{

				try
				{
					final Object obj = getMap().get(cohKey);
					if (logger.isLoggable(Level.FINEST))
					{
						logger.finest("key value:" + obj);
					}
					currentTime = System.currentTimeMillis();
					if (obj instanceof CohLockInfo)
					{
						final CohLockInfo infoObj = (CohLockInfo) obj;
						// When the same owner locks again, only the expiry is refreshed; an
						// expired entry is taken over by the new caller.
						if (infoObj.getOwner().equals(owner)
								|| infoObj.isExpired(currentTime))
						{
							// Expiry is relative to now: an expiry of 30000 at currentTime 1000
							// stores 31000, and an expiry of 0 stores 0, meaning no expiry.
							final long expiryTime = expiry > 0? currentTime
									+ expiry
									: 0;
							infoObj.setOwner(owner);
							infoObj.setExpiry(expiryTime);
							// Writes the updated owner and expiry back under the same key.
							getMap().put(cohKey, infoObj);
							lockResult = true;
						}
					}
					else
					{
						final long expiryTime = expiry > 0? currentTime + expiry
								: 0;
						final CohLockInfo infoObj = new CohLockInfo(owner,
								expiryTime);
						getMap().put(cohKey, infoObj);
						lockResult = true;
					}
				}
				finally
				{
					getMap().unlock(cohKey);
				}
			}
			else
			{
				sleep(5);
				currentTime = System.currentTimeMillis();
			}
		}
		while (!lockResult && currentTime < (startTime + wait));
		logger.exiting(CLASS, "lock", lockResult);
		final long executionTime = System.currentTimeMillis() - startTime;
		// Any call that takes more than 2000 ms logs a severe message with the current stack
		// trace, which shows the caller.
		if (executionTime > 2000)
		{
			final Exception e = new Exception();
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			final PrintWriter pw = new PrintWriter(new PrintStream(baos));
			e.printStackTrace(pw);
			pw.flush();
			logger.severe("lock exit:"
					+ (System.currentTimeMillis() - startTime) + "\n"
					+ baos.toString());
		}
		return lockResult;
	}

	private void sleep(final long duration)
	{
		try
		{
			Thread.sleep(duration);
		}
		catch (final InterruptedException e)
		{
			// ignore
		}
	}
}
