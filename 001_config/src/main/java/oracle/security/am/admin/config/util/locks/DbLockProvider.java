/*
 * Provides a database-backed lock stored as rows of CONFIG_LOCKS, keyed by the hash of the lock
 * key, with the owner and an absolute expiry in milliseconds. Lock reads the current row at
 * read-committed isolation into a LockInfo. If no other live owner holds it, lock tries to insert
 * a new row or update the existing one at serializable isolation, retrying until the wait runs
 * out. Unlock deletes the row that matches both hash and owner. Each call opens its own connection
 * from the data connection utility and closes it before returning.
 */
package oracle.security.am.admin.config.util.locks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.DataConnectionUtility;

public class DbLockProvider implements Lock
{
	private static final Logger	logger					= Logger.getLogger(
																"oracle.oam.config",
																LoggingResourceBundle.class
																		.getName());

	private static final String	SQL_DELETE				= "DELETE FROM CONFIG_LOCKS WHERE HASH = ? AND OWNER = ?";

	private static final String	SQL_KEY_INFO			= "SELECT OWNER, EXPIRY FROM CONFIG_LOCKS WHERE HASH = ?";

	private static final String	SQL_INSERT_LOCK			= "INSERT INTO CONFIG_LOCKS VALUES (?, ?, ?, ?)";

	/**
	 * The WHERE clause re-checks ownership and expiry inside the database, so if another owner
	 * took the row after it was read, nothing is updated and the attempt fails.
	 */
	private static final String	SQL_UPDATE_LOCK			= "UPDATE CONFIG_LOCKS SET OWNER = ?, EXPIRY = ? WHERE HASH = ? AND ((OWNER = ?) OR (EXPIRY < 1 OR EXPIRY < ?))";

	private static final String	CLASS					= DbLockProvider.class
																.getName();

	private DataConnectionUtility	dbUtility				= null;

	/**
	 * Snapshot of one lock row as seen by the caller named currentUser. Until a row is read, the
	 * lock owner defaults to that caller, so a missing row never counts as owned by someone else.
	 */
	static class LockInfo
	{
		private String	hash, currentUser;

		private boolean	lockRowExists	= false;

		private long	expiryTime;

		private String	lockOwner;

		public LockInfo(final String key,
				final String currentUser)
		{
			hash = key;
			this.currentUser = currentUser;
			lockOwner = currentUser;
		}

		public String getHash()
		{
			return hash;
		}

		/**
		 * A row whose expiry is below 1 never expires; for example, an expiry of 5000 is still
		 * held at time 4999 but free at 5000.
		 */
		public boolean isLocked(final long currentTime)
		{
			return isLockRowExists()
					&& (expiryTime < 1 || expiryTime > currentTime);
		}

		public boolean isLockRowExists()
		{
			return lockRowExists;
		}

		public boolean isOwnedByOtherUser(final long currentTime)
		{
			return isLocked(currentTime) && !currentUser.equals(lockOwner);
		}

		public void setExpiryTime(final long expiryTime)
		{
			// if we have an expiry time then key exists
			lockRowExists = true;
			this.expiryTime = expiryTime;
		}

		public long getExpiryTime()
		{
			return expiryTime;
		}

		public String getCurrentUser()
		{
			return currentUser;
		}

		public void setLockOwner(final String lockOwner)
		{
			if (lockOwner != null)
			{
				lockRowExists = true;
			}
			this.lockOwner = lockOwner;
		}

		public String getLockOwner()
		{
			return lockOwner;
		}

		@Override
		public String toString()
		{
			final StringBuilder sb = new StringBuilder("LockInfo:");
			sb.append("hash:").append(hash).append(" lockOwner:")
					.append(lockOwner).append(" currentUser:")
					.append(currentUser).append(" expiryTime:")
					.append(expiryTime).append(" lockRowExists:")
					.append(lockRowExists);
			return sb.toString();
		}
	}

	public DbLockProvider(final DataConnectionUtility dcu)
	{
		dbUtility = dcu;
		// Auto-commit is turned off so that each lock step commits explicitly.
		dbUtility.setAutoCommit(false);
	}

	public boolean lock(final String key,
			final String owner)
	{
		return lock(key, owner, 0, 0);
	}

	public boolean unlock(final String key,
			final String owner)
	{
		Connection con = null;
		PreparedStatement ps = null;
		boolean unlocked = false;
		try
		{
			con = dbUtility.getConnection();
			if (con != null)
			{
				final String hash = ConfigLockManager.getHash(key);
				// Deletes the row only if this owner holds it, whatever its expiry; success
				// requires exactly one deleted row.
				con.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
				con.setSavepoint();
				ps = con.prepareStatement(SQL_DELETE);
				ps.setString(1, hash);
				ps.setString(2, owner);
				final int count = ps.executeUpdate();
				con.commit();
				if (count == 1)
				{
					unlocked = true;
				}
				ps.close();
				con.close();
			}
		}
		catch (final Throwable e)
		{
			final String msg = MessageFormat.format(LoggingResourceBundle
					.get("OAMSSA-08039"), key, owner);
			logger.log(Level.SEVERE, msg, e);
		}
		finally
		{
			try
			{
				if (con != null && !con.isClosed())
				{
					if (ps != null && !ps.isClosed())
					{
						ps.close();
					}
					con.close();
				}
			}
			catch (final Throwable t)
			{
				final String msg = MessageFormat.format(LoggingResourceBundle
						.get("OAMSSA-08039"), key, owner);
				logger.log(Level.SEVERE, msg, t);
			}
		}
		return unlocked;
	}

	public boolean lock(final String key,
			final String owner,
			final long wait)
	{
		return lock(key, owner, wait, 0);
	}

	private LockInfo getLockInfo(	final String hash,
			final String owner,
			final Connection con)
			throws SQLException
	{
		// This read only decides between insert and update; the write step re-checks the row in
		// its own serializable transaction.
		con.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
		final LockInfo lockInfo = new LockInfo(hash, owner);
		final PreparedStatement ps = con.prepareStatement(SQL_KEY_INFO);
		ps.setString(1, hash);
		ResultSet rs = ps.executeQuery();
		if (rs != null)
		{
			if (rs.next())
			{
				// set expiry time before lock owner
				lockInfo.setExpiryTime(rs.getLong(2));
				lockInfo.setLockOwner(rs.getString(1));
			}
			rs.close();
			ps.close();
		}
		return lockInfo;
	}

	public boolean lock(final String key,
			final String owner,
			final long wait,
			final long expiry)
	{
		Connection con = null;
		boolean lock = false;
		final long startTime = System.currentTimeMillis();
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS, "lock",
				new Object[] { key, owner, wait, expiry, startTime });
		try
		{
			con = dbUtility.getConnection();
			if (con != null)
			{
				final String hash = ConfigLockManager.getHash(key);
				long currentTime = startTime;
				// With wait 0 or less the loop makes a single attempt; otherwise it repeats until
				// the lock is taken or wait ms have passed since the start.
				do
				{
					LockInfo lockInfo = getLockInfo(hash, owner, con);
					if (logger.isLoggable(Level.FINEST))
						logger.log(Level.FINEST, "dbprovider:" + lockInfo);
					// Attempts the write when the row is missing, expired or already held by this
					// caller; otherwise it sleeps 10 ms and reads again.
					if (!lockInfo.isOwnedByOtherUser(currentTime))
					{
						// Converts the relative expiry to an absolute one: 60000 at time 1000
						// gives 61000, while 0 or a negative value passes through unchanged and
						// means no expiry.
						lock =
								attemptLock(key,
										hash,
										owner,
										con,
										expiry > 0? expiry + currentTime
												: expiry, lockInfo
												.isLockRowExists());
						if (lock)
						{
							break;
						}
					}
					else
					{
						// wait a bit
						try
						{
							Thread.sleep(10);
						}
						catch (final InterruptedException ie)
						{
						}
					}
					currentTime = System.currentTimeMillis();
				}
				while (wait > 0 && currentTime < (startTime + wait));
			}
		}
		catch (final Exception e)
		{
			// Any exception here is logged and the method returns false.
			final String msg = MessageFormat.format(LoggingResourceBundle
					.get("OAMSSA-08038"), key, owner);
			logger.log(Level.SEVERE, msg, e);
		}
		finally
		{
			try
			{
				if (con != null && !con.isClosed())
				{
					con.close();
				}
			}
			catch (final Throwable t)
			{
				final String msg = MessageFormat.format(LoggingResourceBundle
						.get("OAMSSA-08038"), key, owner);
				logger.log(Level.SEVERE, msg, t);
			}
		}
		logger.exiting(CLASS, "lock", lock);
		return lock;
	}

	private PreparedStatement getLockAttemptStatement(	final Connection con,
														final String key,
														final String hash,
														final String owner,
														final long expiry,
														final boolean recordExists)
			throws SQLException
	{
		// The update binds the new owner, the new expiry, the hash, the caller as owner and the
		// current time for the expiry check; the insert binds, by position, the hash, owner,
		// expiry and the unhashed key.
		final PreparedStatement ps =
				con.prepareStatement(recordExists? SQL_UPDATE_LOCK
						: SQL_INSERT_LOCK);
		if (recordExists)
		{
			ps.setString(1, owner);
			ps.setLong(2, expiry);
			ps.setString(3, hash);
			ps.setString(4, owner);
			ps.setLong(5, System.currentTimeMillis());
		}
		else
		{
			ps.setString(1, hash); // hash
			ps.setString(2, owner); // owner
			ps.setLong(3, expiry); // expiry
			ps.setString(4, key); // key
		}
		return ps;
	}

	private boolean attemptLock(final String key,
			final String hash,
			final String owner,
			final Connection con,
			final long expiry,
			final boolean recordExists)
			throws SQLException
	{
		boolean attemptLock = false;
		try
		{
			// Runs the write in its own serializable transaction and commits at once, so the row
			// is stored before this method returns true.
			con.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
			con.setSavepoint();
			final PreparedStatement ps =
					getLockAttemptStatement(con,
							key,
							hash,
							owner,
							expiry,
							recordExists);
			final int updateResult = ps.executeUpdate();
			con.commit();
			ps.close();
			// Exactly one affected row means the lock was taken; zero means the update's ownership
			// or expiry check failed.
			if (updateResult == 1)
			{
				attemptLock = true;
			}
		}
		catch (final SQLException e)
		{
			// failed attempt: log and roll back
			logger.log(Level.FINE, "failed lock attempt on key:" + key +
					" owner:" + owner, e);
			// Rolling back ends the failed transaction so the loop can retry on the same
			// connection; the method returns false rather than propagating the exception.
			con.rollback();
		}
		return attemptLock;
	}

	@Override
	public String toString()
	{
		return DbLockProvider.class.getName() + dbUtility.toString();
	}
}
