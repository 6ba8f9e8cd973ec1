package tp;

/**
 * Posted when the server reports a recharge as paid. No fields.
 */
public class RechargeSuccessEvent {
}
