/*
 * Runs the statement taken from getDeleteAllPagingsStatement through a(), calling
 * executeUpdateDelete between database.c() and database.x(). x() is reached only if the update
 * returns normally, while the finally block always calls database.s() and then hands the statement
 * back through d().
 */
package com.alrevik.ekitapyurdu.data.dao;

import a2.i_2;

import java.util.concurrent.Callable;

import xc.k_2;

class DeleteAllPagingsCallable implements Callable<k_2> {

    final Dao_Impl daoImpl;

    public DeleteAllPagingsCallable(Dao_Impl daoImpl) {
        this.daoImpl = daoImpl;
    }

    @Override
    public final k_2 call() {
        i_2 statement = Dao_Impl.getDeleteAllPagingsStatement(this.daoImpl).a();
        this.daoImpl.database.c();
        try {
            statement.executeUpdateDelete();
            this.daoImpl.database.x();
            return k_2.a;
        } finally {
            this.daoImpl.database.s();
            Dao_Impl.getDeleteAllPagingsStatement(this.daoImpl).d(statement);
        }
    }
}
