package com.ellavio.admission.di.room.database

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass
import unnamed.DatabaseMigration
import unnamed.DatabaseOpenDelegate
import unnamed.ProfileDao
import unnamed.ProfileDao_Impl
import unnamed.RoomSchemaDelegate

class ProfileDatabase_Impl : ProfileDatabase() {
    /**
     * Built on the first call and then reused. Kotlin's default lazy mode locks, so threads racing
     * the first call share one instance.
     */
    @JvmField
    val _profileDao: Lazy<ProfileDao> = lazy { ProfileDao_Impl(this) }

    override fun g(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _shadow_g = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _shadow_g.put(ProfileDao::class, emptyList())
        return _shadow_g
    }

    override fun b(): androidx.room.a {
        val _shadow_b = LinkedHashMap<String, String>()
        val _shadow_b1 = LinkedHashMap<String, Set<String>>()
        return androidx.room.a(this, _shadow_b, _shadow_b1, "profile_table")
    }

    override fun c(): DatabaseOpenDelegate {
        return RoomSchemaDelegate(this)
    }

    override fun f(): Set<KClass<*>> {
        return LinkedHashSet()
    }

    /**
     * Returns a new empty list on every call, whatever the handlers map holds.
     */
    override fun a(handlers: LinkedHashMap<KClass<*>, Any>): List<DatabaseMigration> {
        return ArrayList()
    }

    override fun profileDao(): ProfileDao {
        return _profileDao.value
    }
}
