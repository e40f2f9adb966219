package com.SolbeRa.Beans;

/**
 * Answer of APIInterface.getWithdrawal. It has the balance enquiry's shape: result code and
 * message, the balance left after the withdrawal and the bank's reference number.
 */
public class AepsWithdrawalBean extends AepsBalanceInfoBean {
}
