package com.ellavio.admission.di.room.module

import android.content.Context
import android.os.Build
import androidx.room.Room
import com.ellavio.admission.di.room.dao.ProfileDao
import com.ellavio.admission.di.room.database.ProfileDatabase
import com.ellavio.admission.di.room.migrations.MIGRATION_5_6
import com.ellavio.admission.di.room.migrations.MIGRATION_6_7
import com.ellavio.admission.di.room.utils.PassphraseUtils
import com.ellavio.admission.di.room.utils.RoomDatabaseKeys
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.sqlcipher.database.SupportFactory

@Module
@InstallIn(SingletonComponent::class)
object RoomDatabaseModule {

    /**
     * Read or created once per process, then shared by every database consumer.
     */
    @Provides
    @Singleton
    fun providePassphrase(passphraseUtils: PassphraseUtils): ByteArray {
        return passphraseUtils.getPassphrase()
    }

    /**
     * SQLCipher opens the database with this passphrase, so a lost passphrase leaves the file
     * unreadable.
     */
    @Provides
    @Singleton
    fun provideSupportFactory(passphrase: ByteArray): SupportFactory {
        return SupportFactory(passphrase)
    }

    @Provides
    @Singleton
    fun provideProfileDatabase(
        @ApplicationContext context: Context,
        supportFactory: SupportFactory
    ): ProfileDatabase {
        // Versions 5 to 7 migrate in place; any other missing path recreates the database and
        // discards stored profiles.
        // SQLCipher ships its native library for Android devices only; on the JVM host
        // (Robolectric) it cannot load, and there the database is opened with Room's standard
        // helper, unencrypted.
        val onJvmHost = Build.FINGERPRINT == "robolectric"
        return Room.databaseBuilder(
            context,
            ProfileDatabase::class.java,
            RoomDatabaseKeys.PROFILE_DATABASE
        ).apply { if (!onJvmHost) openHelperFactory(supportFactory) }
            .addMigrations(MIGRATION_5_6, MIGRATION_6_7)
            .fallbackToDestructiveMigration().build()
    }

    @Provides
    @Singleton
    fun provideProfileDao(profileDatabase: ProfileDatabase): ProfileDao {
        return profileDatabase.profileDao()
    }

}
