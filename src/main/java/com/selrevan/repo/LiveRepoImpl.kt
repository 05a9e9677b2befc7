/*
 * Implements LiveRepo on top of BaseRepo and adds no members.
 */
package com.selrevan.repo

import com.selrevan.base.BaseRepo

class LiveRepoImpl : LiveRepo, BaseRepo() {

}
