/*
 * Combines several lock providers into one lock for a single configuration type. Providers come
 * from the comma-separated LOCK_PROVIDER setting, which defaults to the database alone when unset,
 * and are kept in a sorted set ordered file, then database, then Coherence. Locking prefixes the
 * key with the configuration type and takes each provider in that order, releasing the ones
 * already held if any provider fails; unlocking walks the set in reverse. The static getHash turns
 * keys into short digests that the database provider uses.
 */
package oracle.security.am.admin.config.util.locks;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.Stack;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.DatatypeConverter;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.DataConnectionUtility;
import oracle.security.am.admin.config.util.Util;
import oracle.security.am.admin.config.util.store.StoreUtil;

public class ConfigLockManager implements Lock
{
	private static final Logger		logger						= Logger.getLogger(
																		"oracle.oam.config",
																		LoggingResourceBundle.class
																				.getName());

	private static final String		UTF8						= "UTF-8";

	/**
	 * Shared MD5 digest, created by the first constructor call and used only inside the
	 * synchronized getHash.
	 */
	private static MessageDigest	md;

	/**
	 * Cache of key to hash; weak keys let entries go once the key string is unreferenced. It and
	 * the shared digest are used only inside the synchronized getHash.
	 */
	private static Map<String, String>	keyHash = new WeakHashMap<String, String>();

	private Map<String, String>		configContext;

	private NavigableSet<Lock>		lockProviders;

	public ConfigLockManager(final Map<String, String> configContext)
	{
		if (md == null)
		{
			try
			{
				md = MessageDigest.getInstance("MD5");
			}
			catch (final NoSuchAlgorithmException e)
			{
				logger.log(Level.SEVERE, "OAMSSA-08040", e);
			}
		}
		this.configContext = configContext;
		lockProviders = getLockProviders(configContext);
		if (logger.isLoggable(Level.FINER)) logger.log(Level.FINER,
				"lock providers: {0}", lockProviders);
	}

	public boolean lock(final String key,
			final String owner)
	{
		return lock(key, owner, 0, 0);
	}

	/**
	 * Returns the MD5 digest of the key's UTF-8 bytes, Base64-encoded and then URL-encoded, and
	 * caches the result per key. It is synchronized because the digest and the cache are shared
	 * and neither is thread-safe.
	 */
	public static synchronized String getHash(final String key)
			throws UnsupportedEncodingException
	{
		String hash = keyHash.get(key);
		if (hash == null)
		{
			hash = URLEncoder.encode(DatatypeConverter
					.printBase64Binary(md.digest(key.getBytes(UTF8))), UTF8);
			keyHash.put(key, hash);
		}
		return hash;
	}

	private void releaseLocks(final Stack<Lock> lockedList,
			final String key,
			final String owner)
	{
		// Releases locks in the order they were taken, because iterating a Stack follows insertion
		// order rather than pop order.
		for (final Lock lock : lockedList)
		{
			lock.unlock(key, owner);
		}
	}

	public boolean unlock(final String basekey,
			final String owner)
	{
		if (lockProviders.isEmpty())
		{
			logger.log(Level.WARNING, "OAMSSA-08040",
					configContext.get("CONFIG_TYPE"));
			return false;
		}
		boolean unlockResult = true;
		final String key = prefixType(basekey);
		// unlock in reverse order
		for (final Lock lock : lockProviders.descendingSet())
		{
			// Stops at the first provider that fails to unlock and returns false; any providers
			// after it stay locked.
			unlockResult = unlockResult && lock.unlock(key, owner);
			if (unlockResult == false)
			{
				break;
			}
		}
		return unlockResult;
	}

	public boolean lock(final String key,
			final String owner,
			final long wait)
	{
		return lock(key, owner, wait, 0);
	}

	private static void updateSet(	final Set<Lock> providers,
									final Lock lock)
	{
		if (lock != null)
		{
			providers.add(lock);
		}
	}

	/**
	 * Unknown provider names are ignored, and a provider whose getter returns null is left out.
	 * The set can therefore end up empty, in which case every lock and unlock call returns false.
	 */
	private static NavigableSet<Lock> getLockProviders(	final Map<String, String> configContext)
	{
		final String providersList = configContext.get("LOCK_PROVIDER");
		final String[] providersArr = providersList == null? new String[] { "LOCK_PROVIDER_DB" }
				: providersList.split(",");
		final Comparator<? super Lock> comparator = new LockComparator<Lock>();
		// The comparator treats two providers of the same kind as equal, so the set holds at most
		// one provider per kind, even when a name is listed twice.
		final NavigableSet<Lock> lockProviders = new TreeSet<Lock>(comparator);

		for (final String provider : providersArr)
		{
			if ("LOCK_PROVIDER_DB".equals(provider))
			{
				updateSet(lockProviders, getDbLock(configContext));
			}
			else if ("LOCK_PROVIDER_COH".equals(provider))
			{
				updateSet(lockProviders, getCohLock(configContext));
			}
			else if ("LOCK_PROVIDER_FILE".equals(provider))
			{
				updateSet(lockProviders, getFileLock(configContext));
			}
		}
		return lockProviders;
	}

	private static Lock getDbLock(	final Map<String, String> configContext)
	{
		final DataConnectionUtility dcu = StoreUtil
				.getDataConnectionUtility(configContext);
		if (dcu != null)
		{
			return new DbLockProvider(dcu);
		}
		return null;
	}

	private static Lock getCohLock(	final Map<String, String> configContext)
	{
		String namespace = configContext
				.get("LOCK_PROVIDER_COH_NAMESPACE");
		final String type = configContext.get("CONFIG_TYPE");
		// CONFIG_TYPE must be set. When the type is CONFIG and no namespace is configured, a fixed
		// listener namespace is used.
		if (namespace == null && type.equals("CONFIG"))
		{
			namespace = "oracle.security.am.config.listeners";
		}
		return new CohLockProvider(namespace,
				type);

	}

	private static Lock getFileLock(final Map<String, String> configContext)
	{
		final File configFile = Util.getConfigurationFile(configContext);
		if (configFile != null)
		{
			final File parent = configFile.getParentFile();
			// A file lock is offered only when the configuration file's parent directory exists
			// and is writable.
			if (parent.isDirectory() && parent.canWrite())
			{
				return new FsLockProvider(configFile);
			}
		}
		return null;
	}

	/**
	 * Orders file providers first, database providers second and all others last; for example,
	 * compare(db, file) returns 1 and compare(coh, db) returns 1.
	 */
	public static class LockComparator<T> implements Comparator<T>
	{
		@Override
		public int compare(	final T o1,
				final T o2)
		{
			if (o1 instanceof FsLockProvider)
			{
				if (o2 instanceof FsLockProvider)
				{
					return 0;
				}
				return -1;
			}

			if (o1 instanceof DbLockProvider)
			{
				if (o2 instanceof FsLockProvider)
				{
					return 1;
				}
				else if (o2 instanceof DbLockProvider)
				{
					return 0;
				}
				return -1;
			}
			if ((o2 instanceof FsLockProvider)
					|| (o2 instanceof DbLockProvider))
			{
				return 1;
			}
			return 0;
		}
	}

	public boolean lock(final String basekey,
			final String owner,
			final long wait,
			final long expiry)
	{
		boolean isLocked = false;
		if (lockProviders.isEmpty())
		{
			logger.log(Level.WARNING, "OAMSSA-08040",
					configContext.get("CONFIG_TYPE"));
			return isLocked;
		}
		isLocked = true;
		final String key = prefixType(basekey);
		final Stack<Lock> lockedList = new Stack<Lock>();
		// Each provider that locks successfully is pushed onto the stack, so a later failure
		// releases exactly those providers.
		for (final Lock lock : lockProviders)
		{
			if (lock.lock(key, owner, wait, expiry))
			{
				lockedList.push(lock);
			}
			else
			{
				isLocked = false;
				releaseLocks(lockedList, key, owner);
				break;
			}
		}
		return isLocked;
	}

	/**
	 * For example, CONFIG_TYPE CONFIG with key abc gives CONFIGabc, so the same key under
	 * different types maps to different lock keys.
	 */
	private String prefixType(final String key)
	{
		return configContext.get("CONFIG_TYPE") + key;
	}
}
