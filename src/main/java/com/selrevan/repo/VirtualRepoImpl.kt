/*
 * Implements VirtualRepo on BaseRepo without adding any members of its own.
 */
package com.selrevan.repo

import com.selrevan.base.BaseRepo

class VirtualRepoImpl() : BaseRepo(), VirtualRepo {
}
